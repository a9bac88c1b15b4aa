/*
 * Shows a fixed layout with immersive status-bar styling, posts a timestamped notification each
 * time it becomes visible, and consumes the back key so the user cannot leave by pressing back.
 */
package renvavik;

import android.os.Bundle;
import android.view.KeyEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.BaseActivity3;
import evlenia.NotifyHelper;

public class InfoActivity extends BaseActivity3 {

    @Override
    public int getLayoutId() {
        return R.layout.r;
    }

    @Override
    public boolean enableImmersion() {
        // Dark status-bar text and title-bar padding for the view with id abf are applied here,
        // and the method then returns false.
        ImmersionBar.with(this)
                .titleBar(R.id.abf)
                .statusBarDarkFont(true)
                .init();
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyHelper.getInstance().notifyWithTimestamp(this, -4);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so it does not close the activity; any other
            // key goes to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
