/*
 * Activity that initializes the shared ads component each time it starts, logging any failure.
 */
package evlenia;

import androidx.appcompat.app.AppCompatActivity;

public class AdActivity extends AppCompatActivity {

	@Override
	public void onStart() {
		try {
			super.onStart();
			AdsInitializer.INSTANCE.init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
