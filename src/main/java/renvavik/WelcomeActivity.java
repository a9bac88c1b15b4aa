/*
 * Shows a one-time acceptance screen whose outcome is kept as boolean flags in Prefs. onInit wires
 * the accept button and back icon to onClick, closes at once if the stored flag is already true,
 * and logs analytics. Accepting stores a flag and replaces the screen with RunningAppsActivity.
 * The hardware back key is intercepted and also stores a true flag before moving on to
 * AppManager's fallback screen, or closing when none is set.
 */
package renvavik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import evlenia.Analytics;
import evlenia.AppManager;
import evlenia.BaseActivity3;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.StringDecoder;

public class WelcomeActivity extends BaseActivity3 implements View.OnClickListener {

    public boolean privacyAccepted = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initViews();
        if (!AppManager.adsDisabled) {
            recordVisit();
        }
        // This runs even when initViews has already called finish, because finish only schedules
        // the close. A stored acceptance is therefore logged here as true.
        Analytics.logValue(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(privacyAccepted));
    }

    public final void initViews() {
        int afterPrivacyAction = AppManager.getInstance().getInt2(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        ImageView backIcon = findViewById(R.id.back_icon);
        TextView acceptButton = findViewById(R.id.accept_button);

        // A stored value of exactly 1 shows the back icon; the default 0 or any other value hides
        // it.
        if (afterPrivacyAction == 1) {
            backIcon.setVisibility(View.VISIBLE);
        } else {
            backIcon.setVisibility(View.GONE);
        }

        acceptButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // The cast unboxes the Object returned by Prefs, and the false default covers a first
        // launch with nothing stored.
        privacyAccepted = (Boolean) Prefs.getValue(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Screens whose flag is already set close during init instead of waiting for input.
        if (privacyAccepted) {
            finish();
        }
    }

    public final boolean isVisitReported() {
        return (Boolean) Prefs.getValue(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public final void recordVisit() {
        Analytics.logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), (Bundle) null);
    }

    @Override
    public void onClick(View v) {
        // Accepting logs the click, stores a true flag, and hands a bundle with a true boolean to
        // replaceScreen for RunningAppsActivity.
        if (v.getId() == R.id.accept_button) {
            Analytics.logClick(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Prefs.putValue(getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            replaceScreen(RunningAppsActivity.class, bundle);
        } else if (v.getId() == R.id.back_icon) {
            Analytics.logClick(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The back icon opens AppManager's fallbackClass with the activity stack cleared when
            // activityClass is set, and otherwise just closes.
            if (AppManager.getInstance().activityClass != null) {
                clearStackAndOpen(AppManager.getInstance().fallbackClass);
            } else {
                finish();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true stops the default close, so back always goes through
        // acceptAndProceed. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            acceptAndProceed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void acceptAndProceed() {
        Prefs.putValue(getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // With no fallback screen configured, the activity simply closes after the flag is stored.
        if (AppManager.getInstance().fallbackClass != null) {
            clearStackAndOpen(AppManager.getInstance().fallbackClass);
        } else {
            finish();
        }
    }

    @Override
    public boolean enableImmersion() {
        // Dark status bar icons are requested, and the bar is sized to the layout's
        // status_bar_view.
        ImmersionBar.with(this).titleBar(R.id.status_bar_view).statusBarDarkFont(true).init();
        return false;
    }
}
