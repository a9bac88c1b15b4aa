/*
 * Activity that only inflates R.layout.content when it is created and has no other behavior.
 */
package renvavik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peltalio.browser.R;

public class ContentActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);

	}

}
