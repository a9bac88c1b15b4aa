/*
 * Runs a progress screen that counts a byte figure down with chained animations, then plays a
 * completion animation and moves on to the next screen, sometimes through an ad first. onInit
 * reads intent extras into fields and then binds views. Binding either jumps straight to the
 * completion state or starts the counter, and each counter run restarts itself until
 * SizeFormatter.unitOf reports unit 1. The end of the completion animation starts a one-second
 * timer, after which proceedAfterLoad routes to the welcome screen, to TaskDetailActivity, or
 * through an ad guarded by a two-second timeout message on uiHandler.
 */
package renvavik;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;

import evlenia.Analytics;
import evlenia.ImageLoadHelper;
import evlenia.AdManager;
import evlenia.AppConfig;
import evlenia.AppManager;
import evlenia.BaseActivity3;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.SizeFormatter;
import evlenia.StringDecoder;
import evlenia.TaskLauncher;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity5 extends BaseActivity3 {
    /**
     * Matched in WeakHandler to call initServices, and also compared against the result code in
     * onActivityResult.
     */
    public static final int RELOAD_MESSAGE = 999;
    /**
     * Mutable and static, so WeakHandler, tryLoad's callbacks and proceedAfterLoad all read the
     * current value through getSplashMessageId when they send, match or remove the timeout
     * message.
     */
    public static int loadMessageId = 777;
    /**
     * Holds the activity only through a weak reference, so pending delayed messages do not keep a
     * destroyed activity from being collected.
     */
    public static class WeakHandler extends Handler {
        public final WeakReference<SplashActivity5> activityRef;

        public WeakHandler(@NonNull Looper looper, SplashActivity5 activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // RELOAD_MESSAGE re-runs initServices. The splash message id is the ad timeout, which
            // gives up waiting and opens TaskDetailActivity.
            if (msg.what == RELOAD_MESSAGE) {
                SplashActivity5.onReloadMessage(activityRef.get());
            } else if (msg.what == SplashActivity5.getSplashMessageId()) {
                SplashActivity5.onLoadFailed(activityRef.get());
            }
        }
    }

    /**
     * Volatile because the animator callbacks rewrite it during each counter run, and the next run
     * reads it to pick its unit and range.
     */
    public volatile long storageBytes;
    public boolean alreadyDone = false;
    public boolean showIntro = false;
    public boolean doneStarted = false;

    public BaseTitle titleBar;

    public LottieAnimationView loadingAnimation;
    public TextView counterText;

    public ConstraintLayout rootLayout;
    public LottieAnimationView doneAnimation;
    public Group loadingGroup;
    public Group doneGroup;
    public TextView subtitleText;

    /**
     * Bound to the main looper, so the timeout message is handled on the UI thread.
     */
    public final Handler uiHandler = new WeakHandler(Looper.getMainLooper(), this);

    public ViewGroup bannerContainer;
    public String extraValue;
    public static String pendingUrl = "";
    public boolean fromWelcome = false;
    public boolean bannerEnabled = false;
    public boolean trackingEnabled = false;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Must run before bindViews, which branches on alreadyDone and sizes the counter from
        // storageBytes.
        readIntentExtras();
        bindViews();
        TaskLauncher.TaskChangeListener listener = TaskLauncher.taskChangeListener;
        // The listener is a static that may be unset, hence the null check before reporting 1.
        if (listener != null) {
            listener.onTaskChanged(1);
        }
    }

    @Override
    public boolean enableImmersion() {
        // Offsets the immersion_view title area for the status bar and switches to dark status bar
        // icons. The false return is interpreted by BaseActivity3.
        ImmersionBar.with(this).titleBar(R.id.immersion_view).statusBarDarkFont(true).init();
        return false;
    }

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras every flag keeps its false default and storageBytes stays 0.
        if (extras == null) return;
        alreadyDone = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        extraValue = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fromWelcome = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        bannerEnabled = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        trackingEnabled = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (trackingEnabled) {
            Analytics.logScreen(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        showIntro = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The byte count is only needed when the counter will run. The default of 1073741824
        // becomes 1048576 after the division, and an extra of 2147483648 becomes 2097152.
        if (!alreadyDone) {
            storageBytes = extras.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 1073741824L);
            storageBytes /= 1024L;
        }
    }

    public final void bindViews() {
        rootLayout = findViewById(R.id.root_layout);
        bannerContainer = findViewById(R.id.banner_container);
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle(getString(R.string.page_title), false);
        titleBar.setBackClickListener(this::onBackClick);

        loadingAnimation = findViewById(R.id.loading_animation);
        counterText = findViewById(R.id.counter_text);
        doneAnimation = findViewById(R.id.done_animation);
        subtitleText = findViewById(R.id.subtitle_text);
        String.format(getString(R.string.size_format), SizeFormatter.format(storageBytes));
        loadingGroup = findViewById(R.id.loading_group);
        doneGroup = findViewById(R.id.done_group);
        // alreadyDone skips the counter entirely and goes straight to the completion animation.
        if (alreadyDone) {
            showDone();
        } else {
            counterText.setVisibility(View.VISIBLE);
            startCounterAnimation();
        }
        initServices();
    }

    public final void initServices() {
        AdManager.getInstance().prefetch(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageLoadHelper.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void startCounterAnimation() {
        final int unitCode;
        final long duration;
        final int from;
        final int to;
        // Picks the start value and duration from the unit SizeFormatter reports for the current
        // count. For unit 3 with storageBytes = 1048576 + 500, from is 500, and the run animates
        // 500 down to 1 over the configured seconds (default 2).
        if (SizeFormatter.unitOf(storageBytes) == 4) {
            unitCode = 4;
            from = (int) (storageBytes % 1073741824L);
            to = 1;
            duration = 3 * DateUtils.SECOND_IN_MILLIS;
        } else if (SizeFormatter.unitOf(storageBytes) == 3) {
            unitCode = 3;
            from = (int) (storageBytes % 1048576L);
            to = 1;
            duration = DateUtils.SECOND_IN_MILLIS * AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        } else if (SizeFormatter.unitOf(storageBytes) == 2) {
            unitCode = 2;
            // For unit 2 with storageBytes = 5120, from is 5, and each update sets storageBytes to
            // 1024 times the value, ending at 1024.
            from = (int) (storageBytes / 1024L);
            to = 1;
            duration = DateUtils.SECOND_IN_MILLIS * AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } else {
            if (SizeFormatter.unitOf(storageBytes) == 1) {
                unitCode = 1;
                from = (int) storageBytes;
                to = 0;
                duration = DateUtils.SECOND_IN_MILLIS * AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else {
                // When no unit from 1 to 4 matches, the run counts 100 down to 0 in one second and
                // is treated like unit 4.
                from = 100;
                unitCode = 4;
                to = 0;
                duration = DateUtils.SECOND_IN_MILLIS;
            }
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setEvaluator(new IntEvaluator());
        animator.setDuration(duration);
        // Each frame rewrites storageBytes from the animated value according to the unit chosen
        // for this run.
        animator.addUpdateListener(animation -> {
            applyAnimatedValue(unitCode, animation);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Every run except a unit-1 run subtracts 2 and starts another run from the new
                // value. With unit 3, a run ending at 1048577 restarts from 1048575, and the next
                // run picks its unit from that value. Only a unit-1 run logs the click and moves
                // on to showDone.
                if (unitCode != 1) {
                    storageBytes = storageBytes - 2;
                    startCounterAnimation();
                } else {
                    Analytics.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showDone();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    private void applyAnimatedValue(int unitCode, ValueAnimator animation) {
        if (unitCode == 4) {
            // Units 4 and 3 add the animated value to a fixed base, unit 2 multiplies it by 1024,
            // and unit 1 uses it as is.
            storageBytes = 1073741824 + (int) animation.getAnimatedValue();
        } else if (unitCode == 3) {
            storageBytes = 1048576 + (int) animation.getAnimatedValue();
        } else if (unitCode == 2) {
            storageBytes = 1024 * (int) animation.getAnimatedValue();
        } else {
            storageBytes = (int) animation.getAnimatedValue();
        }
    }

    public final void showDone() {
        // Guards against a second call, since showDone is reached both from readIntentExtras'
        // alreadyDone path and from the end of the counter.
        if (doneStarted) {
            return;
        }
        doneStarted = true;
        loadingAnimation.cancelAnimation();
        loadingGroup.setVisibility(View.GONE);
        doneGroup.setVisibility(View.VISIBLE);
        doneAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // A finishing activity does not start navigation from the animation callback.
                if (isFinishing()) {
                    return;
                }
                scheduleNavigation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        doneAnimation.playAnimation();
    }

    public final void scheduleNavigation() {
        // Stores the current time under a decoded key and notifies the widget provider before the
        // one-second wait.
        Prefs.putValue(this,StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        PinnableWidgetProvider.notifyIfEnabled(this);
        Timer timer = new Timer();
        // TimerTask runs on the Timer's own thread, so the work hops to the UI thread and is
        // dropped if the activity is finishing by then.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    onLoadReady(SplashActivity5.this);
                });
            }
        }, DateUtils.SECOND_IN_MILLIS);
    }

    public final void proceedAfterLoad() {
        if (isFinishing()) {
            return;
        }
        if (fromWelcome) {
            WelcomeActivity.start(this);
            finish();
        } else {
            // tryLoad returns false only when ads are disabled, and then the main screen opens at
            // once. Otherwise a 2000 ms timeout message is queued; if no ad callback removes it
            // first, WeakHandler opens the main screen.
            if (!tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchMainActivity();
            } else {
                uiHandler.sendEmptyMessageDelayed(loadMessageId, 2000);
            }
        }
    }

    public final void launchMainActivity() {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // Passes the page type 1, an empty string, the extra value read from the launching intent,
        // and the banner and intro flags on to TaskDetailActivity.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerEnabled);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), showIntro);
        startActivity(intent);
        finish();
    }

    public final boolean tryLoad(String channelFlag) {
        if (AppManager.adsDisabled) {
            return false;
        }
        // The result of hasFlag is discarded, so only showOrFallback decides what happens next.
        AdManager.getInstance().hasFlag(channelFlag);
        AdManager.getInstance().showOrFallback(channelFlag, new ForecastCallbacks() {
            @Override
            public void onWarning(String url) {
                super.onWarning(url);
                // A warning only cancels the timeout and does not navigate.
                getUiHandler(SplashActivity5.this).removeMessages(getSplashMessageId());
            }

            @Override
            public void onTitle(String title) {
                super.onTitle(title);
                // Title and completion callbacks cancel the timeout before navigating, so the
                // pending message cannot open the main screen a second time.
                getUiHandler(SplashActivity5.this).removeMessages(getSplashMessageId());
                onLoadFailed(SplashActivity5.this);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getUiHandler(SplashActivity5.this).removeMessages(getSplashMessageId());
                onLoadFailed(SplashActivity5.this);
            }
        });
        return true;
    }

    @Override
    public void onAdReady(String url) {
       super.onAdReady(url);
        loadBanner();
    }

    public final void loadBanner() {
        if (AppManager.adsDisabled) {
            return;
        }
        boolean adLoaded = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The banner is shown only while the activity is resumed and not stopped, the container
        // exists, and the image helper already holds the decoded entry.
        if (bannerContainer == null || !adLoaded || !resumed || stopped) {
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        // The activity is passed through a weak reference wrapper so the image load does not hold
        // it alive.
        ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerContainer, new BaseActivity3.ActivityRef(new WeakReference<>(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static int getSplashMessageId() {
        return loadMessageId;
    }

    private void onBackClick(View ignored) {
        showExitDialog();
    }

    public final void showExitDialog() {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog receives type 1 plus the fromWelcome and bannerEnabled flags, and keeps a
        // reference to this activity.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromWelcome);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerEnabled);
        fragment.setArguments(bundle);
        fragment.setActivity(this);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of RELOAD_MESSAGE (999) from request 888 resumes the same routing that the
        // completion timer triggers.
        if (requestCode == 888 && resultCode == RELOAD_MESSAGE) {
            proceedAfterLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_progress;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the exit dialog appears instead of closing the screen, the same
        // as the title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every pending message stops the ad timeout from launching the main screen after
        // the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static forwarders give the handler, the timer and other classes a single entry point per
     * step. Each one calls straight into the given instance.
     */
    public static void onLoadReady(SplashActivity5 instance) {
        instance.proceedAfterLoad();
    }

    public static void onLoadFailed(SplashActivity5 instance) {
        instance.launchMainActivity();
    }

    public static void onDoneAnimationEnd(SplashActivity5 instance) {
        instance.scheduleNavigation();
    }

    public static void onReloadMessage(SplashActivity5 instance) {
        instance.initServices();
    }

    public static void onCountdownFinished(SplashActivity5 instance) {
        instance.showDone();
    }

    public static Handler getUiHandler(SplashActivity5 instance) {
        return instance.uiHandler;
    }

    public static long getStorageBytes(SplashActivity5 instance) {
        return instance.storageBytes;
    }

    /**
     * Returns the value it stored, so callers can use the assignment inline.
     */
    public static long setStorageBytes(SplashActivity5 instance, long value) {
        instance.storageBytes = value;
        return value;
    }

    public static void startCounter(SplashActivity5 instance) {
        instance.startCounterAnimation();
    }
}
