/*
 * Shows a full-screen, non-cancelable dialog that offers a points reward for watching an ad, and
 * runs the load-and-show flow when its retry button is pressed. startLoading shows a
 * LoadingDialog, arms a main-thread timeout message, and then either shows an ad that is already
 * loaded through loadAd or loads one first through AdManager. The ad callbacks and the timeout all
 * end in onResult. With false it awards the configured points, notifies the listener and
 * dismisses; with true it hands over to showFailure, which reports through AdReporter and awards
 * the points only when that report succeeds. The timedOut and adFailed flags are shared between
 * the handler and the callbacks, and both are reset at each start.
 */
package evlenia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class AdRetryDialog extends AppDialogFragment {
    public static final String ARG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sent 100 ms after the ad's onTitle callback when adFailed is true, and handled as
     * onResult(false), the reward path.
     */
    public static final int MSG_RETRY = 2;
    /**
     * Sent after the configured timeout in startLoading, and handled by setting timedOut and then
     * calling onResult(true), the showFailure path.
     */
    public static final int MSG_TIMEOUT = 1;
    /**
     * Set true by loadAd's onStart2 and false by either failure callback; onTitle reads it to
     * choose between granting the reward and showing the unavailable toast.
     */
    public boolean adFailed;
    public String adUnitId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Dialog dialog;
    public LoadingDialog loadingDialog;
    /**
     * Set by the timeout message and cleared at each startLoading; onLoaded checks it so that an
     * ad arriving after the fallback is not shown.
     */
    public boolean timedOut;
    /**
     * Bound to the main looper, so both message paths reach onResult on the main thread;
     * removeMessages(MSG_TIMEOUT) elsewhere is what cancels the fallback.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIMEOUT:
                    // The ad did not load in time: close the loading dialog and fall back
                    AdRetryDialog.setTimedOut(AdRetryDialog.this, true);
                    if (AdRetryDialog.getLoadingDialog(AdRetryDialog.this) != null) {
                        AdRetryDialog.getLoadingDialog(AdRetryDialog.this).dismissAllowingStateLoss();
                    }
                    AdRetryDialog.dispatchResult(AdRetryDialog.this, true);
                    break;
                case MSG_RETRY:
                    AdRetryDialog.dispatchResult(AdRetryDialog.this, false);
                    break;
            }
        }
    };

    /**
     * Logs the tap with the ad unit id, then starts a new attempt; each tap while connected arms
     * another timeout message.
     */
    private void onRetryClick(View v) {
        Analytics.logPairA(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adUnitId);
        startLoading();
    }

    /**
     * The dialog is not cancelable, so back would otherwise do nothing. On back key-down this
     * notifies the listener, dismisses and consumes the event; key-up and all other keys return
     * false and fall through.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.listener != null) {
                this.listener.onDismiss();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * With no arguments, adUnitId keeps its initial value; with arguments that lack the key,
     * Bundle.getString yields null, and that null is what gets stored and logged.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.adUnitId = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Analytics.logPairE(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adUnitId);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        this.dialog = new Dialog(getContext(), R.Styles.dialogTheme);
        this.dialog.setContentView(R.Layouts.retryDialog);
        // Back is handled by onDialogKey instead, and touches outside the dialog are ignored.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnKeyListener((d, k, e) -> onDialogKey(d, k, e));
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions fill the screen; these changes take effect only at setAttributes below.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Cutout mode exists from API 28 on; short-edges mode lets the window draw into the cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(params);
        // Arguments are read on every dialog creation, before the views are built.
        readArguments();
        setupDialogViews(this.dialog);
        return this.dialog;
    }

    public final void setupDialogViews(Dialog dialog) {
        TextView title = dialog.findViewById(R.Ids.titleText);
        TextView message = dialog.findViewById(R.Ids.messageText);
        // getInt2 receives 50 as the fallback. With a reward of 50, the message format receives 50
        // and the title becomes a decoded prefix followed by "50".
        int reward = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        message.setText(String.format(getStringSafe(R.Strings.retryMessage), reward));
        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + reward);
        dialog.findViewById(R.Ids.retryButton).setOnClickListener(v -> onRetryClick(v));
    }

    /**
     * Returns an empty string while the fragment has no context, so getString is never reached
     * while detached; the formatted message is then empty.
     */
    public final String getStringSafe(@StringRes int resId) {
        if (getContext() == null) {
            return "";
        }
        return getString(resId);
    }

    // Static accessors used by the anonymous handler and callbacks
    public static Handler getTimeoutHandler(AdRetryDialog instance) {
        return instance.timeoutHandler;
    }

    /**
     * Both handler messages land here; true is the timeout path.
     */
    public static void dispatchResult(AdRetryDialog instance, boolean flag) {
        instance.onResult(flag);
    }

    public static boolean setAdFailed(AdRetryDialog instance, boolean value) {
        instance.adFailed = value;
        return value;
    }

    public static boolean isTimedOut(AdRetryDialog instance) {
        return instance.timedOut;
    }

    public static LoadingDialog getLoadingDialog(AdRetryDialog instance) {
        return instance.loadingDialog;
    }

    public static boolean isAdFailed(AdRetryDialog instance) {
        return instance.adFailed;
    }

    public static boolean setTimedOut(AdRetryDialog instance, boolean value) {
        instance.timedOut = value;
        return value;
    }

    public static DismissListener getListener(AdRetryDialog instance) {
        return instance.listener;
    }

    /**
     * Reads the same field as getListener; showFailure null-checks through this accessor and calls
     * through the other.
     */
    public static DismissListener getCurrentListener(AdRetryDialog instance) {
        return instance.listener;
    }

    public final void startLoading() {
        // Without a connection this returns before any UI or flag change, so the tap has no
        // visible effect.
        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }
        // Reset so that the outcome of an earlier attempt cannot steer this one.
        timedOut = false;
        adFailed = false;
        // One LoadingDialog instance is reused across retries.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getActivity().getSupportFragmentManager(), "");
        // getInt2 receives 8 as the fallback. A value of 8 becomes an 8000 ms delay for
        // MSG_TIMEOUT, and the same value, as a long, is passed as the load timeout.
        int timeout = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeout * 1000);
        // An ad that is already loaded skips loading; loadAd then removes the timeout message that
        // was just armed.
        if (AdManager.getInstance().isLoaded(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAd();
        } else {
            AdManager.getInstance().loadAdWithTimeout(StringDecoder.decode(new byte[]{}, new byte[]{}), false, timeout * 1000L, new AdLoadCallback() {
                @Override
                public void onFailedToLoad(String adId) {
                    super.onFailedToLoad(adId);
                    // Nothing cancels the timeout here, so the pending MSG_TIMEOUT later runs the
                    // showFailure path.
                    AdRetryDialog.setAdFailed(AdRetryDialog.this, false);
                    Analytics.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onLoaded(String adId) {
                    super.onLoaded(adId);
                    if (AdRetryDialog.getLoadingDialog(AdRetryDialog.this) != null) {
                        AdRetryDialog.getLoadingDialog(AdRetryDialog.this).dismissAllowingStateLoss();
                    }
                    // If the timeout already fired, showFailure has taken over, and the ad is not
                    // shown.
                    if (!AdRetryDialog.isTimedOut(AdRetryDialog.this)) {
                        Analytics.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdRetryDialog.this.loadAd();
                    }
                    // Removed in either case; on the show path, loadAd has already removed it.
                    AdRetryDialog.getTimeoutHandler(AdRetryDialog.this).removeMessages(MSG_TIMEOUT);
                }
            });
        }
    }

    public void loadAd() {
        // Showing the ad cancels this attempt's fallback, so the timeout cannot reach showFailure
        // after this point.
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        AdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), false, true, new ForecastCallbacks() {
            @Override
            public void onStart2() {
                super.onStart2();
                // True here means the ad reached onStart2; this is the only place the flag is set
                // true, and onTitle reads it later.
                AdRetryDialog.setAdFailed(AdRetryDialog.this, true);
            }

            @Override
            public void onWarning(String error) {
                super.onWarning(error);
                if (AdRetryDialog.getLoadingDialog(AdRetryDialog.this) != null) {
                    AdRetryDialog.getLoadingDialog(AdRetryDialog.this).dismissAllowingStateLoss();
                }
            }

            @Override
            public void onTitle(String id) {
                super.onTitle(id);
                if (AdRetryDialog.getLoadingDialog(AdRetryDialog.this) != null) {
                    AdRetryDialog.getLoadingDialog(AdRetryDialog.this).dismissAllowingStateLoss();
                }
                if (AdRetryDialog.isAdFailed(AdRetryDialog.this)) {
                    // The 100 ms delay posts onResult(false) through the main handler instead of
                    // calling it inside the callback.
                    AdRetryDialog.getTimeoutHandler(AdRetryDialog.this).sendEmptyMessageDelayed(MSG_RETRY, 100);
                } else {
                    // Reached when onStart2 never set the flag or onFailure cleared it, so no
                    // reward is given.
                    ToastUtil.showToast(R.Strings.adUnavailable);
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                AdRetryDialog.setAdFailed(AdRetryDialog.this, false);
                Analytics.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Fallback when no ad was shown. It dismisses the loader, and logs and shows the load-failed
     * toast only while AdReporter's flag is unset. It then sends a report whose success grants the
     * same reward as onResult(false).
     */
    public final void showFailure() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        boolean reported = AdReporter.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!reported) {
            Analytics.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Analytics.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastUtil.showToast(R.Strings.loadFailed);
        }
        AdReporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
            @Override
            public void onTitle(String id) {
                super.onTitle(id);
                // Success clears the flag, then awards the points, notifies the listener and
                // dismisses, in the same order as onResult(false).
                AdReporter.getInstance().clearFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int reward = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
                GameManager.getInstance().addPoints(reward);
                if (AdRetryDialog.getCurrentListener(AdRetryDialog.this) != null) {
                    AdRetryDialog.getListener(AdRetryDialog.this).onDismiss();
                }
                AdRetryDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Failure only logs; the dialog stays open, so the user can retry.
                Analytics.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Analytics.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onWarning(String error) {
                super.onWarning(error);
            }
        });
    }

    /**
     * true goes to showFailure. false logs with adUnitId, awards the configured points (50 passed
     * as the fallback), and notifies the listener before dismissing.
     */
    public final void onResult(boolean v) {
        if (v) {
            showFailure();
        } else {
            Analytics.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Analytics.logStringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId);
            int reward = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
            GameManager.getInstance().addPoints(reward);
            if (this.listener != null) {
                this.listener.onDismiss();
            }
            // dismissAllowingStateLoss lets the dismissal go through even after the activity has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }
}
