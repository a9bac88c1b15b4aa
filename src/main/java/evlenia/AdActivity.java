package evlenia;

import androidx.appcompat.app.AppCompatActivity;

public class AdActivity extends AppCompatActivity {

	@Override
	public void onStart() {
		try {
			super.onStart();
			AdInitializer.initAds();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
