/*
 * Runs a loading screen in phases: a progress animation played in rounds, then an error-group
 * animation, then a success animation, then a hand-off to the welcome screen or to
 * TaskDetailActivity, possibly after an ad. Lottie animation-end callbacks move control from phase
 * to phase. A main-looper Handler carries a 200 ms retry poll (MSG_SHOW_ERROR) and a 2000 ms
 * fallback to the browser (MSG_REDIRECT). The errorShown and successShown flags let each later
 * phase run at most once. Intent extras read in onInit decide which launch source is reported and
 * what extraValue is passed on.
 */
package evlenia;

import android.animation.Animator;
import com.peltalio.browser.R;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.manage.file.widget.BaseTitle;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

import renvavik.ErrorActivity;
import renvavik.InterstitialActivity;
import renvavik.TaskDetailActivity;
import renvavik.WelcomeActivity;

public class LoadingActivity extends BaseActivity3 {
    public BaseTitle titleBar;
    public ConstraintLayout rootLayout;
    public ViewGroup adContainer;
    public LottieAnimationView progressAnimation, failAnimation, successAnimation;
    public TextView countText, statusText;
    public Group loadingGroup, errorGroup, resultGroup;
    /**
     * Bound to the main looper, so handled messages touch views on the UI thread; onDestroy clears
     * every pending message.
     */
    public final Handler handler = new MessageHandler(Looper.getMainLooper(), this);
    /**
     * The value 999 is also compared against the result code in onActivityResult, not only used as
     * a message id.
     */
    public static final int MSG_INIT_TRACKING = 999;
    public static int MSG_SHOW_ERROR = 888;
    public static int MSG_REDIRECT = 777;
    /**
     * Volatile because progressListener writes it and other code reads it for display; it starts
     * at 10, the first value shown by initViews.
     */
    public volatile int countdown = 10;
    /**
     * Counts finished progress-animation rounds; initViews compares it against maxAttempts, which
     * is read from AppConfig with a default of 3.
     */
    public int attemptCount = 0;
    /**
     * Set on the first showError and never cleared, so the error phase and its listener are set up
     * only once.
     */
    public boolean errorShown = false;
    public boolean successShown = false;
    /**
     * Stays empty in this class; it is passed unchanged to TaskDetailActivity by openBrowser.
     */
    public String startUrl = "";
    /**
     * Null unless onInit assigns it from a decoded constant or an intent string extra.
     */
    public String extraValue;
    public boolean fromLaunch = false;
    public boolean fromExternal = false;
    public boolean showWelcome = false;
    public boolean keepHistory = false;

    /**
     * A static nested class holds the activity only through a WeakReference, so messages still
     * queued keep no strong link to a finished activity.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<LoadingActivity> activityRef;

        public MessageHandler(@NonNull Looper looper, LoadingActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message id maps to one static helper; ids that match none are ignored.
            if (msg.what == MSG_INIT_TRACKING) onInitTracking(activityRef.get());
            else if (msg.what == MSG_SHOW_ERROR) onRetryMessage(activityRef.get());
            else if (msg.what == MSG_REDIRECT) onOpenBrowser(activityRef.get());
        }
    }


    /**
     * Besides answering, this method has side effects: when the AdManager flag is set, it stops
     * the retry poll and cancels the progress animation. That is why tryCancel, which calls it,
     * changes state.
     */
    public final boolean isAdReady() {
        boolean ready = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ready) {
            handler.removeMessages(MSG_SHOW_ERROR);
            progressAnimation.cancelAnimation();
        }
        return ready;
    }

    /**
     * Returning false means ads are off and no callback will come, so finishOrNavigate opens the
     * browser at once. Returning true makes the caller arm a 2000 ms MSG_REDIRECT fallback.
     */
    public final boolean loadUrl(String url) {
        if (AppManager.adsDisabled) return false;
        AdManager.getInstance().hasFlag(url);
        AdManager.getInstance().showOrFallback(url, new ForecastCallbacks() {
            // A warning only cancels the fallback timeout; unlike the two callbacks below, it does
            // not navigate.
            @Override
            public void onWarning(String msg) {
                super.onWarning(msg);
                handler.removeMessages(MSG_REDIRECT);
            }
            @Override
            public void onTitle(String title) {
                super.onTitle(title);
                handler.removeMessages(MSG_REDIRECT);
                openBrowser();
            }
            @Override
            public void onError() {
                super.onError();
                handler.removeMessages(MSG_REDIRECT);
                openBrowser();
            }
        });
        return true;
    }


    /**
     * Used both by the title back button and by the hardware back key. The dialog gets the int 3
     * and the showWelcome flag under decoded keys, plus a reference to this activity.
     */
    public final void showExitDialog() {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle arg = new Bundle();
        arg.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        arg.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showWelcome);
        dialogFragment.setArguments(arg);
        dialogFragment.setActivity(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * maxAttempts is read once here and captured by the listener below. A config change after this
     * point has no effect on this screen.
     */
    public final void initViews() {
        rootLayout = findViewById(R.id.root_layout);
        adContainer = findViewById(R.id.ad_container);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.loading_title), false);
        titleBar.setBackClickListener(this::onExitClick);

        progressAnimation = findViewById(R.id.progress_animation);
        int maxAttempts = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

        failAnimation = findViewById(R.id.fail_animation);
        countText = findViewById(R.id.count_text);
        countText.setText(String.format(getString(R.string.countdown_format), countdown));

        successAnimation = findViewById(R.id.success_animation);
        statusText = findViewById(R.id.status_text);
        updateStatus();

        loadingGroup = findViewById(R.id.loading_group);
        errorGroup = findViewById(R.id.error_group);
        resultGroup = findViewById(R.id.result_group);

        // Each end of the progress animation counts one round. With maxAttempts 3, rounds 1 and 2
        // replay the animation while polling every 200 ms, and the end of round 3 (attemptCount 3)
        // goes straight to the error phase.
        progressAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isFinishing()) return;

                // Once the poll has already triggered the error phase, further round ends are
                // ignored.
                if (isErrorShown(LoadingActivity.this)) return;
                attemptCount++;
                if (attemptCount < maxAttempts) {
                    // A ready ad or disabled ads cut the rounds short and skip to the error phase
                    // at once.
                    if (tryCancel(LoadingActivity.this) || AppManager.adsDisabled) {
                        onShowError(LoadingActivity.this);
                        return;
                    }
                    // The old message is removed before a new one is posted, so only one poll
                    // chain runs at a time.
                    handler.removeMessages(MSG_SHOW_ERROR);
                    handler.sendEmptyMessageDelayed(MSG_SHOW_ERROR, 200);
                    // Repeat count 0 makes each replay a single pass, so every round ends in
                    // exactly one onAnimationEnd.
                    progressAnimation.setRepeatCount(0);
                    progressAnimation.playAnimation();
                } else {
                    onShowError(LoadingActivity.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // Runs after every view is bound, as the last step of view setup.
        initTracking();
    }

    private void onExitClick(View view) {
        showExitDialog();
    }


    @Override
    public boolean enableImmersion() {
        // The ImmersionBar setup pads the status_bar view under the system status bar and uses
        // dark status-bar icons.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(R.id.status_bar).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_loading;
    }

    /**
     * Preloads an ad and an image resource for decoded keys, so that isAdReady and tryShowAd can
     * find them later. MSG_INIT_TRACKING also leads here.
     */
    public final void initTracking() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageLoadHelper.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows only the error group. The end of the fail animation leads on to showSuccess, so this
     * phase is a step toward success, not an end state.
     */
    public final void showError() {
        if (errorShown) return;
        errorShown = true;

        loadingGroup.setVisibility(View.GONE);
        errorGroup.setVisibility(View.VISIBLE);
        resultGroup.setVisibility(View.GONE);

        failAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isFinishing()) return;

                onShowSuccess(LoadingActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        failAnimation.playAnimation();
    }

    /**
     * Runs at most once. For launches flagged fromLaunch, it stores the current time in Prefs
     * under a decoded key before showing the result group.
     */
    public final void showSuccess() {
        if (successShown) return;
        successShown = true;
        EventReporter.reportFinish(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fromLaunch) Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        loadingGroup.setVisibility(View.GONE);
        errorGroup.setVisibility(View.GONE);
        resultGroup.setVisibility(View.VISIBLE);

        successAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isFinishing()) return;
                onSuccessEnd(LoadingActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });

        successAnimation.playAnimation();
    }

    public static void onSuccessEnd(LoadingActivity activity) {
        activity.scheduleRedirect();
    }

    /**
     * A java.util.Timer fires on its own background thread after 1000 ms. run therefore hands the
     * work to the UI thread, because navigation touches activities and views.
     */
    public final void scheduleRedirect() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            private void checkAndRedirect() {
                if (isFinishing()) return;
                TaskLauncher.recordTaskEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every path inside this check ends in finishOrNavigate; tryCancel is still
                // evaluated, and its isAdReady call stops the poll and the progress animation.
                if (isSuccessShown(LoadingActivity.this)) {
                    if (tryCancel(LoadingActivity.this) || AppManager.adsDisabled) {
                        finishOrNavigate();
                        return;
                    }

                    if (DeviceUtils.isSupported(getApplicationContext())) {
                        finishOrNavigate();
                    } else {
                        finishOrNavigate();
                    }
                }
            }

            @Override
            public void run() {
                runOnUiThread(this::checkAndRedirect);
            }
        }, 1000);
    }

    /**
     * Target of MSG_SHOW_ERROR. It reposts itself every 200 ms until the ad flag is set or ads are
     * disabled, then enters the error phase.
     */
    public final void retryOrShowError() {
        if (isAdReady() || AppManager.adsDisabled) {
            showError();
        } else {
            handler.sendEmptyMessageDelayed(MSG_SHOW_ERROR, 200);
        }
    }

    /**
     * The isFinishing guard stops a second navigation when both the timer path and
     * onActivityResult reach this method. The welcome path finishes at once, and the ad path waits
     * for a callback or the 2000 ms fallback.
     */
    public final void finishOrNavigate() {
        if (isFinishing()) return;
        if (showWelcome) {
            WelcomeActivity.start(this);
            finish();
        } else {
            if (loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                handler.sendEmptyMessageDelayed(MSG_REDIRECT, 2000);
            } else {
                openBrowser();
            }
        }
    }

    public final void updateStatus() {
        // Skips the update when statusText is not bound yet; the text is a fixed resource, not
        // derived from countdown.
        if (statusText != null) statusText.setText(getString(R.string.status_message));
    }

    /**
     * The base class calls this when an ad resource becomes ready; showing is attempted again
     * here.
     */
    @Override
    public void onAdReady(String url) {
        super.onAdReady(url);
        tryShowAd();
    }

    /**
     * The ad image is loaded only while the activity is resumed and not stopped, using the resumed
     * and stopped fields of the base class. The ActivityRef wraps a WeakReference to this
     * activity.
     */
    public final void tryShowAd() {
        if (AppManager.adsDisabled) return;
        boolean isShowAd = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adContainer != null && isShowAd) {
            if (resumed && !stopped) {
                adContainer.setVisibility(View.VISIBLE);
                ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), adContainer, new ActivityRef(new WeakReference<>(this)));
            }
        }
    }

    public final void openBrowser() {
        // Mode 3, startUrl, the flag true, extraValue and keepHistory go to TaskDetailActivity;
        // this screen then finishes.
        TaskDetailActivity.start(this, 3, startUrl, true, extraValue, keepHistory);
        finish();
    }

    // Reapplies the AutoSize density on the UI thread whenever resources are requested
    @Override
    public Resources getResources() {
        // runOnUiThread runs the work at once when already on the UI thread and queues it
        // otherwise, so this override can be called from any thread.
        runOnUiThread(this::applyDensity);
        return super.getResources();
    }

    /**
     * Uses super.getResources so that converting the density does not call the override above
     * again.
     */
    private void applyDensity() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues navigation only for request code 888 when the result code equals the value of
        // MSG_INIT_TRACKING (999).
        if (requestCode == 888) {
            if (resultCode == MSG_INIT_TRACKING) {
                finishOrNavigate();
            }
        }
    }

    /**
     * Resets TaskLauncher.startTime, reports the start and reads the launch flags. The extras
     * bundle may be null, and then showWelcome and keepHistory stay false.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        TaskLauncher.startTime = 0;
        EventReporter.reportStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fromLaunch = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fromExternal = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showWelcome = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            keepHistory = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        if (fromExternal) {
            EventReporter.reportSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            extraValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // In the launch path, extraValue is overwritten by an intent string extra, which may be
        // null, even if fromExternal already set it.
        if (fromLaunch) {
            boolean launchActivity = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (launchActivity) {
                TaskLauncher.startTime = System.currentTimeMillis();
                extraValue = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));


                boolean launchFlag = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (launchFlag) {
                    // A reason of -1 means the extra is absent, and then no source is reported.
                    // Reasons 0, 1 and any other value each report under their own decoded key.
                    int launchReason = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    if (launchReason != -1) {
                        if (launchReason == 0) {
                            EventReporter.reportSource(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                        } else if (launchReason == 1) {
                            EventReporter.reportSource(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                        } else {
                            EventReporter.reportSource(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                        }
                    }
                    // The matching earlier screen is finished from the ActivityStack, so Back does
                    // not return to it.
                    ActivityStack.getInstance().finishActivity(ErrorActivity.class);
                } else {
                    EventReporter.reportSource(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                    ActivityStack.getInstance().finishActivity(InterstitialActivity.class);
                }
            } else {
                boolean coldStart = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                EventReporter.reportSource(StringDecoder.decode(new byte[]{}, new byte[]{}), coldStart ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Views are bound before the listener is registered, so a count update finds countText
        // already set.
        initViews();
        ScanManager2.getInstance().addListener(progressListener);
    }

    /**
     * These static helpers give the handler and the anonymous classes access to instance state;
     * each one just calls through.
     */
    public static boolean isErrorShown(LoadingActivity activity) {
        return activity.errorShown;
    }

    public static boolean isSuccessShown(LoadingActivity activity) {
        return activity.successShown;
    }

    public static boolean tryCancel(LoadingActivity activity) {
        return activity.isAdReady();
    }

    public static void onShowError(LoadingActivity activity) {
        activity.showError();
    }

    public static void onShowSuccess(LoadingActivity activity) {
        activity.showSuccess();
    }

    public static void onInitTracking(LoadingActivity activity) {
        activity.initTracking();
    }

    public static void onRetryMessage(LoadingActivity activity) {
        activity.retryOrShowError();
    }

    public static void onOpenBrowser(LoadingActivity activity) {
        activity.openBrowser();
    }

    /**
     * Uses post-increment, so it returns the old value: with attemptCount 2 it returns 2 and
     * leaves the field at 3.
     */
    public static int incrementAttemptCount(LoadingActivity activity) {
        return activity.attemptCount++;
    }

    public static LottieAnimationView getProgressAnimation(LoadingActivity activity) {
        return activity.progressAnimation;
    }

    public static Handler getHandler(LoadingActivity activity) {
        return activity.handler;
    }

    public static int getShowErrorMessage() {
        return MSG_SHOW_ERROR;
    }

    public static void onFinishOrNavigate(LoadingActivity activity) {
        activity.finishOrNavigate();
    }

    public static int getRedirectMessage() {
        return MSG_REDIRECT;
    }

    public static int getAttemptCount(LoadingActivity activity) {
        return activity.attemptCount;
    }

    public static int getCountdown(LoadingActivity activity) {
        return activity.countdown;
    }

    public static TextView getCountText(LoadingActivity activity) {
        return activity.countText;
    }

    public static void onUpdateStatus(LoadingActivity activity) {
        activity.updateStatus();
    }

    /**
     * Returns the argument, not a value read back from the field.
     */
    public static int setCountdown(LoadingActivity activity, int countdown) {
        activity.countdown = countdown;
        return countdown;
    }

    /**
     * Pairs with onInit: it resets startTime, removes every handler message (the null token
     * matches all of them) and unregisters the listener added there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskLauncher.startTime = 0;
        handler.removeCallbacksAndMessages(null);
        ScanManager2.getInstance().removeListener(progressListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the exit dialog instead of finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts pushed by ScanManager2 are shown through countdown_format. Values up to 20, negatives
     * included, pass through unchanged.
     */
    public ScanCountListener progressListener = new ScanCountListener() {
        @Override
        public void accept(int val) {
            // A value above 20 is replaced by a random one: Math.random()*10 lies in [0,10), plus
            // 20, truncated to 20 to 29. For example, 35 may be shown as 27.
            if (val > 20) {
                val = (int) (Math.random() * 10 + 20);
            }
            countdown = val;
            String countDown = String.format(getString(R.string.countdown_format), countdown);
            if (countText != null) {
                countText.setText(countDown);
            }
            updateStatus();
        }
    };
}
