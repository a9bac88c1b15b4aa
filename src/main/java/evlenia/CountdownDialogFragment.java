/*
 * Shows a full-screen countdown dialog that cannot be cancelled, and reports the outcome to the
 * host activity through ResultListener before dismissing itself. When the countdown runs out or
 * cancel is pressed, it reports failure. The resend button goes to startVerification. That method
 * either spends points at once (offline or ads disabled) or shows a loading dialog, arms a delayed
 * MSG_TIMEOUT on a main-thread handler, and loads or shows an ad. Most ad callbacks and handler
 * messages end in completeWithSuccess, a failure report or requestVoice. The flags timedOut and
 * canRetry are shared between the handler and the ad callbacks to choose which of these runs.
 */
package evlenia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

import com.manage.file.answer_questions.widget.CountDownView;

/**
 * Full-screen countdown dialog that reports its outcome to the hosting {@link ResultListener}.
 */
public class CountdownDialogFragment extends BaseDialogFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every outcome passes the host the requestCode read from the fragment arguments.
     */
    public interface ResultListener {
        void onSuccess(int requestCode);
        void onFailure(int requestCode);
    }

    /**
     * MSG_TIMEOUT is sent with a delay by startVerification and leads to requestVoice. MSG_RETRY
     * is sent 100 ms after a shown ad's onTitle when canRetry is set, and reports success.
     */
    public static final int MSG_TIMEOUT = 1;
    public static final int MSG_RETRY = 2;

    /**
     * Set true by onStart2 of the shown ad. It is cleared by startVerification, onLoaded and
     * onError, and onTitle reads it to choose between success and a load-failed toast.
     */
    public boolean canRetry;
    /**
     * Set when MSG_TIMEOUT fires and cleared at each startVerification, so a failed ad load that
     * arrives after the timeout does not also call sendCode.
     */
    public boolean timedOut;
    public CountDownView countDown;
    public TextView timerText;
    public TextView pulseView;
    public TextView resendButton;
    public TextView cancelButton;
    public int requestCode;

    public Dialog dialog;
    /**
     * Bound to the main looper so that delayed messages touch views and dialogs on the UI thread.
     * onDestroy empties its queue and sets it to null, so callbacks check it for null before using
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RETRY:
                    handleResult(false);
                    break;
                case MSG_TIMEOUT:
                    // This is recorded before anything else so that a later onFailedToLoad skips
                    // sendCode.
                    timedOut = true;
                    if(loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                    // true selects requestVoice, not immediate success.
                    handleResult(true);
                    break;
            }
        }
    };
    public ResultListener callback;

    public LoadingDialogFragment loadingDialog;
    public AnimatorSet shakeAnimator;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attaching context does not implement
        // ResultListener.
        callback = (ResultListener) context;
    }

    /**
     * Builds a full-screen dialog that cannot be cancelled, then reads the arguments before
     * binding views, so requestCode is set before any listener can report it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getContext(), R.style.CountdownDialog);
        dialog.setContentView(R.layout.dialog_countdown);
        // Neither cancel nor an outside touch closes the dialog; only the button handlers and the
        // result paths below dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        EventLogger.logScreen(StringDecoder.decode(new byte[]{}, new byte[]{}));
        readArguments();
        bindViews(dialog);
        return dialog;
    }

    /**
     * true (the timeout path) hands over to requestVoice; false (the MSG_RETRY path) reports
     * success at once.
     */
    public final void handleResult(boolean isTimeout) {
        if (isTimeout) {
            requestVoice();
        } else {
            completeWithSuccess();
        }
    }

    /**
     * getArguments must be non-null here. If the key is missing, requestCode becomes -1, and that
     * value is passed to the listener.
     */
    public final void readArguments() {
        requestCode = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
    }

    /**
     * Looks up every view, starts the countdown with its tick and finish listener, wires both
     * buttons and picks the online or offline layout.
     */
    public final void bindViews(Dialog dialog) {
        timerText = dialog.findViewById(R.id.tv_points);
        pulseView = dialog.findViewById(R.id.tv_countdown);
        // Shows the game counters' timeout value; startVerification refreshes this label after
        // trying to spend points.
        timerText.setText(String.valueOf(GameManager.getInstance().getCounters().getTimeout()));

        resendButton = dialog.findViewById(R.id.btn_resend);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        countDown = dialog.findViewById(R.id.count_down_view);
        countDown.start();
        countDown.setListener(new CountDownView.Listener() {
            // When the countdown runs out, the host gets onFailure and the dialog closes.
            @Override
            public void onFinish() {
                EventLogger.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onFailure(requestCode);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onTick(int second) {
                // From six seconds remaining the number starts pulsing; the tick that starts the
                // pulse still updates the text.
                if(second == 6) {
                    animatePulse();
                }
                pulseView.setText(String.valueOf(second));
            }
        });
        resendButton.setOnClickListener(this::onResendClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        ((TextView)dialog.findViewById(R.id.tv_cost)).setText(String.valueOf(AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 60)));

        // The online layout appears only when a network is connected and ads are not disabled.
        // startVerification applies the inverse test, so at bind time the visible layout matches
        // the path resend will take.
        if (NetworkUtils.isConnected(getContext())
                && !AppManager.adsDisabled) {
            dialog.findViewById(R.id.layout_online).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout_offline).setVisibility(View.INVISIBLE);
        } else {
            dialog.findViewById(R.id.layout_online).setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.layout_offline).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resend stops the countdown and lets startVerification choose between spending points and the
     * ad flow.
     */
    private void onResendClick(View view) {
        countDown.stop();
        EventLogger.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        startVerification();
    }

    /**
     * Same outcome as the countdown finishing: failure is reported and the dialog closes.
     */
    private void onCancelClick(View view) {
        countDown.stop();
        EventLogger.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback != null) {
            callback.onFailure(requestCode);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Offline or with ads disabled, this tries to spend the configured cost (default 60) and
     * finishes at once. Otherwise it shows the loading dialog and arms MSG_TIMEOUT. It then either
     * sends the code through sendCode when the ad manager's flag is set, or loads an interstitial
     * with the same timeout.
     */
    public final void startVerification() {
        // Pausing the countdown and cancelling the pulse keep either from running while this
        // attempt is in progress.
        countDown.pause();
        if(shakeAnimator != null) {
            shakeAnimator.cancel();
        }
        if (!NetworkUtils.isConnected(getContext()) || AppManager.adsDisabled) {
            // spendPoints reports whether the balance was enough; the label is refreshed
            // afterwards in both cases.
            boolean isEnough = GameManager.getInstance().spendPoints(AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 60));
            timerText.setText(String.valueOf(GameManager.getInstance().getCounters().getTimeout()));
            if (isEnough) {
                completeWithSuccess();
            } else {
                ToastUtil.show(R.string.points_not_enough);
                if (callback != null) {
                    callback.onFailure(requestCode);
                }
                dismissAllowingStateLoss();
            }
            return;
        }
        // Both flags are reset so that state from an earlier attempt does not steer this one.
        timedOut = false;
        canRetry = false;
        // One LoadingDialogFragment is reused across attempts; the timeout, the ad callbacks and
        // requestVoice each dismiss it.
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        loadingDialog.show(getActivity().getSupportFragmentManager(), "");
        int delaySeconds = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        // Example: a configured value of 8 gives a delay of 8 × 1000 = 8000 ms.
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, delaySeconds * 1000);

        if(AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendCode();
        } else {
            InterstitialAdManager.getInstance().loadAdWithTimeout(StringDecoder.decode(new byte[]{}, new byte[]{}), false, delaySeconds * 1000L, new AdLoadCallback() {
                @Override
                public void onLoaded(String id) {
                    super.onLoaded(id);
                    // On a successful load only canRetry is cleared; the pending MSG_TIMEOUT stays
                    // queued and later drives the requestVoice path.
                    canRetry = false;
                }

                @Override
                public void onFailedToLoad(String code) {
                    super.onFailedToLoad(code);
                    if(loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                    }
                    // Once the timeout has fired, requestVoice already owns the flow, so sendCode
                    // is skipped; the queued timeout is removed either way.
                    if (!timedOut) {
                        sendCode();
                    }
                    if(handler != null) {
                        handler.removeMessages(MSG_TIMEOUT);
                    }
                }
            });
        }
    }

    /**
     * Removes the pending timeout first so the handler's requestVoice path cannot run alongside
     * the ad shown here. onTitle after onStart2 schedules MSG_RETRY, which reports success.
     * onTitle without it shows a toast and leaves the dialog open. onError falls back to
     * requestVoice.
     */
    public void sendCode() {
        handler.removeMessages(MSG_TIMEOUT);
        AdManager.getInstance()
                .showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                    @Override
                    public void onStart2() {
                        super.onStart2();
                        canRetry = true;
                    }

                    @Override
                    public void onWarning(String s) {
                        super.onWarning(s);
                        if(loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onTitle(String code) {
                        super.onTitle(code);
                        if(loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                        // Posting MSG_RETRY with a 100 ms delay delivers the success through the
                        // main-thread handler.
                        if (canRetry) {
                            if(handler != null) {
                                handler.sendEmptyMessageDelayed(MSG_RETRY, 100);
                            }
                        } else {
                            ToastUtil.show(R.string.load_failed);
                        }
                    }
                    @Override
                    public void onError() {
                        super.onError();
                        if(loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                        // requestVoice does not read canRetry, so clearing it after the call does
                        // not change that path.
                        requestVoice();
                        canRetry = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /**
     * Fallback path: dismisses the loading dialog and calls report on the ad manager. Both onTitle
     * and onError end in completeWithSuccess; onWarning adds nothing.
     */
    public final void requestVoice() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdManager.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
            @Override
            public void onTitle(String code) {
                super.onTitle(code);
                // The ad is preloaded again before the dialog reports success and closes.
                AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                completeWithSuccess();
            }

            @Override
            public void onError() {
                super.onError();
                completeWithSuccess();
            }

            @Override
            public void onWarning(String s) {
                super.onWarning(s);
            }
        });
    }

    /**
     * Cancels the pulse animation and drops every queued message, so neither MSG_TIMEOUT nor
     * MSG_RETRY runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Shared success exit: notifies the host when one is attached, then dismisses. Allowing state
     * loss lets this run from asynchronous callbacks after the state has been saved.
     */
    public final void completeWithSuccess() {
        if(callback != null) {
            callback.onSuccess(requestCode);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Scales the number up by 30% and back. A repeat count of 5 gives six cycles per animator, and
     * setDuration(1000) on the set makes each cycle last 1000 ms, about six seconds in all. The
     * set is reused across calls and cancelled by startVerification and onDestroy.
     */
    public void animatePulse() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f, 1.3f, 1.0f);
        scaleX.setRepeatCount(5);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pulseView, StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f, 1.3f, 1.0f);
        scaleY.setRepeatCount(5);
        if(shakeAnimator == null) {
            shakeAnimator = new AnimatorSet();
        }
        shakeAnimator.setDuration(1000);
        shakeAnimator.play(scaleX).with(scaleY);
        shakeAnimator.start();
    }
}
