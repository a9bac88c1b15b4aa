/*
 * Shows a full-screen prompt for one of four error kinds named in the launching intent, then
 * routes the user onward. onInit asks ActivityStack to finish several other screens, reads the
 * type and detail extras, binds views for that type, and sets showFlag from an AppManager flag and
 * adsDisabled. The close text logs a per-type event and finishes; the continue text calls
 * launchNextScreen; the retry and home buttons call routeAfterCheck, which may also reach
 * launchNextScreen. launchNextScreen depends on errorType, errorDetail and showFlag already being
 * set by onInit, and the back key is swallowed so the screen leaves only through these controls.
 */
package renvavik;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import evlenia.AppManager;
import evlenia.BaseActivity3;
import evlenia.EventLogger;
import com.peltalio.browser.R;
import evlenia.ActivityStack;
import evlenia.StringDecoder;

public class ErrorActivity extends BaseActivity3 {

    public TextView subtitleText;
    public TextView continueText;
    // 错误类型常量
    public static final int ERROR_TYPE_BROWSER = 0;
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_PERMISSION = 2;
    public static final int ERROR_TYPE_NOTIFICATION = 3;

    /**
     * Holds -1 until onInit reads the intent, and -1 is also the fallback when the type extra is
     * absent, which makes onInit finish the screen.
     */
    public int errorType = -1;
    public View homeButton;
    public View retryButton;
    public ImageView iconView;
    public TextView messageText;
    /**
     * The empty default is replaced by getStringExtra, which yields null when the extra is
     * missing; that value goes unchanged into logging and into the next screen's intent.
     */
    public String errorDetail = "";
    public TextView closeText;

    @Override
    public void onInit(Bundle savedInstanceState) {


        // Runs before the intent is read, so these screens are asked to finish even when the
        // prompt itself finishes right away for a missing type.
        ActivityStack.getInstance().finishActivity(DetailActivity.class);
        ActivityStack.getInstance().finishActivity(WeatherActivity.class);
        ActivityStack.getInstance().finishActivity(NewsDetailActivity2.class);
        ActivityStack.getInstance().finishActivity(CustomContentActivity.class);
        ActivityStack.getInstance().finishActivity(QuizActivity.class);
        ActivityStack.getInstance().finishActivity(InterstitialActivity.class);


        Intent intent = getIntent();
        errorType = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        errorDetail = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // finish() does not return from onInit, so on API below 29 the logging call below still
        // runs with -1; logErrorEvent matches no branch for -1 and logs nothing.
        if (errorType == -1) {
            finish();
        } else {
            bindViews();
        }

        if (Build.VERSION.SDK_INT < 29) {
            logErrorEvent(errorType, errorDetail, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // True only when the stored flag is true and ads are not disabled; for example flag true
        // with adsDisabled false gives true, while either a false flag or adsDisabled true gives
        // false.
        showFlag = !(!AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false) || AppManager.adsDisabled);
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this)
                .titleBar(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .init();
        return false;
    }

    public final void bindViews() {
        retryButton = findViewById(R.id.retry_button);
        homeButton = findViewById(R.id.home_button);
        iconView = findViewById(R.id.icon_view);
        subtitleText = findViewById(R.id.subtitle_text);
        messageText = findViewById(R.id.message_text);
        continueText = findViewById(R.id.continue_text);
        closeText = findViewById(R.id.close_text);

        // Each known type chooses its icon, subtitle visibility and three texts; the browser and
        // notification types hide the subtitle, while network and permission show it with their
        // own string.
        if (errorType == ERROR_TYPE_BROWSER) {
            iconView.setImageResource(R.drawable.ic_browser);
            subtitleText.setVisibility(View.GONE);
            messageText.setText(getResources().getString(R.string.browser_message));
            continueText.setText(getResources().getString(R.string.browser_continue));
            closeText.setText(getResources().getString(R.string.browser_close));
        } else if (errorType == ERROR_TYPE_NETWORK) {
            iconView.setImageResource(R.drawable.ic_network);
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(getResources().getString(R.string.network_subtitle));
            messageText.setText(getResources().getString(R.string.network_message));
            continueText.setText(getResources().getString(R.string.network_continue));
            closeText.setText(getResources().getString(R.string.network_close));
        } else if (errorType == ERROR_TYPE_PERMISSION) {
            iconView.setImageResource(R.drawable.ic_permission);
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(getResources().getString(R.string.permission_subtitle));
            messageText.setText(getResources().getString(R.string.permission_message));
            continueText.setText(getResources().getString(R.string.permission_continue));
            closeText.setText(getResources().getString(R.string.common_close));
        } else if (errorType == ERROR_TYPE_NOTIFICATION) {
            iconView.setImageResource(R.drawable.ic_notification);
            subtitleText.setVisibility(View.GONE);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageText.setText(Html.fromHtml(getResources().getString(R.string.notification_message), Html.FROM_HTML_MODE_LEGACY));
            } else {
                messageText.setText(Html.fromHtml(getResources().getString(R.string.notification_message)));
            }

            continueText.setText(getResources().getString(R.string.notification_continue));
            closeText.setText(getResources().getString(R.string.common_close));
        } else {
            finish();
        }




        //设置执行函数
        closeText.setOnClickListener(this::finishWithResult);
        continueText.setOnClickListener(this::onContinueClicked);
        retryButton.setOnClickListener(this::onRetryClicked);
        homeButton.setOnClickListener(this::onHomeClicked);

    }

    /**
     * Each known type logs under its own decoded event name with the same detail and action; any
     * other type value logs nothing.
     */
    public final void logErrorEvent(int type, String detail, String action) {
        if (type == ERROR_TYPE_BROWSER) {
            EventLogger.logDetailEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail, action);
        } else if (type == ERROR_TYPE_NETWORK) {
            EventLogger.logDetailEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail, action);
        } else if (type == ERROR_TYPE_PERMISSION) {
            EventLogger.logDetailEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail, action);
        } else if (type == ERROR_TYPE_NOTIFICATION) {
            EventLogger.logDetailEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail, action);
        }
    }

    /**
     * The stored int is read under a key chosen by API level; 1 finishes the prompt, 2 moves on
     * through launchNextScreen, and any other value, including the default 0, leaves the prompt
     * showing.
     */
    public final void routeAfterCheck() {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 29) {
            result = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } else {
            result = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        if (result == 1) {
            finish();
        } else if (result == 2) {
            launchNextScreen();
        }
    }

    /**
     * Picks the destination from errorType and settings: the browser type uses fallbackClass when
     * the flag is set, else activityClass, else LoadingActivity3 or BatteryParticularsActivity by
     * showFlag. Network and permission follow the same order but end at TrashScanActivity and pass
     * ERROR_TYPE_NETWORK. The notification type skips fallbackClass and activityClass and picks
     * only between LoadingActivity3 and NetworkSpeedActivity.
     */
    public final void launchNextScreen() {
        AppManager appSettings = AppManager.getInstance();
        boolean useFallback = appSettings.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        Intent intent;
        if (errorType == ERROR_TYPE_BROWSER) {
            if (useFallback) {
                intent = new Intent(this, appSettings.fallbackClass);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ERROR_TYPE_NOTIFICATION);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else if (appSettings.activityClass == null) {

                if (showFlag) {

                    intent = new Intent(this, LoadingActivity3.class);
                } else {

                    intent = new Intent(this, BatteryParticularsActivity.class);
                }

            } else {
                intent = new Intent(this, appSettings.activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ERROR_TYPE_NOTIFICATION);
            }
        } else if (errorType == ERROR_TYPE_NOTIFICATION) {

            if (showFlag) {

                intent = new Intent(this, LoadingActivity3.class);
            } else {

                intent = new Intent(this, NetworkSpeedActivity.class);
            }
        } else {

            if (useFallback) {
                intent = new Intent(this, appSettings.fallbackClass);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ERROR_TYPE_NETWORK);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else if (appSettings.activityClass == null) {
                if (showFlag) {
                    intent = new Intent(this, LoadingActivity3.class);
                } else {
                    intent = new Intent(this, TrashScanActivity.class);
                }
            } else {
                intent = new Intent(this, appSettings.activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ERROR_TYPE_NETWORK);
            }
        }

        // Every destination, whichever branch built it, receives these three boolean extras plus
        // the original type and detail.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.errorType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), errorDetail);

        startActivity(intent);
        // Finishing after startActivity removes the prompt so it does not stay beneath the next
        // screen.
        finish();
    }

    /**
     * Set once in onInit and read only by launchNextScreen to choose between LoadingActivity3 and
     * the per-type screen.
     */
    public boolean showFlag;

    private void onContinueClicked(View view) {
        launchNextScreen();
    }

    /**
     * Retry and home share the same stored-value routing, so both buttons behave identically.
     */
    private void onRetryClicked(View view) {
        routeAfterCheck();
    }

    private void onHomeClicked(View view) {
        routeAfterCheck();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; all other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The else branch covers the notification type and any other value, so every close press logs
     * one event before finishing.
     */
    private void finishWithResult(View view) {
        if (errorType == ERROR_TYPE_BROWSER) {
            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (errorType == ERROR_TYPE_NETWORK) {
            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (errorType == ERROR_TYPE_PERMISSION) {
            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bindViews looks up, or the later setText and
        // setOnClickListener calls fail on a null view.
        return R.layout.activity_error;
    }
}
