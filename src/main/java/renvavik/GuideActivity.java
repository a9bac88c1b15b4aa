/*
 * Shows a guide screen that closes as soon as its root layout is tapped. The base class supplies
 * the layout through getLayoutId and then calls onInit, which binds the views, wires the tap to
 * finish() and picks one of two Lottie animations by the SDK level. enableImmersion styles the
 * status bar itself before returning.
 */
package renvavik;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.BaseActivity3;
import com.peltalio.browser.R;

public class GuideActivity extends BaseActivity3 {

    public ConstraintLayout contentLayout;
	
    public TextView titleText;
    public LottieAnimationView lottieModern;
    public LottieAnimationView lottieLegacy;


    @Override
    public boolean enableImmersion() {
        // Pads the R.id.status_bar view under the status bar and switches the status bar to dark
        // icons; the method then returns false to the base class.
        ImmersionBar.with(this).titleBar(R.id.status_bar).statusBarDarkFont(true).init();
        return false;
    }

    public final void bindViews() {
        contentLayout = (ConstraintLayout) findViewById(R.id.root_roo);
        titleText = (TextView) findViewById(R.id.title_text);
        lottieModern = (LottieAnimationView) findViewById(R.id.lottie_modern);
        lottieLegacy = (LottieAnimationView) findViewById(R.id.lottie_legacy);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onContentClick(view);
            }
        });

        // API 30 and above shows lottieModern, and API 29 and below shows lottieLegacy, so exactly
        // one of the two is ever visible.
        if (Build.VERSION.SDK_INT > 29) {
            lottieModern.setVisibility(View.VISIBLE);
            lottieLegacy.setVisibility(View.GONE);
        } else {
            lottieLegacy.setVisibility(View.VISIBLE);
            lottieModern.setVisibility(View.GONE);
        }
    }

    private void onContentClick(View v) {
        finish();
    }


    @Override
    public void onInit(Bundle savedInstanceState) {
        bindViews();
    }

	
    @Override
    public int getLayoutId() {
        return R.layout.guide;
    }

}
