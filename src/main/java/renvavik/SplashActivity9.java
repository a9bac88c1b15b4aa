/*
 * Runs a splash screen that animates a loading label and a Lottie animation while polling
 * AdManager for a task flag, then either starts a configured next activity or falls back to a web
 * page. initViews starts a 200 ms dot timer and passes the launch intent to handleIntent, which
 * reads extras, logs them, replays the animation up to a configured loop count and starts a
 * preload. When the loops run out, or when polling finds the flag set, reportAndFinish logs and
 * calls begin, whose callbacks lead to checkNetworkAndLaunch or showFallback. All timers share one
 * main-looper handler that holds the activity weakly and is emptied in onDestroy.
 */
package renvavik;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;

import evlenia.AppManager;
import evlenia.TaskLauncher;
import evlenia.StringDecoder;
import com.peltalio.browser.R;
import evlenia.BaseActivity3;
import evlenia.EventLogger;
import evlenia.NetworkUtils;
import evlenia.AdManager;
import evlenia.DeviceUtils;
import evlenia.ImageLoadHelper;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;

import java.lang.ref.WeakReference;

/**
 * 开屏页面：播放加载动画并轮询任务状态，可展示广告或网页
 */
public class SplashActivity9 extends evlenia.BaseActivity3 {
    /**
     * Number of completed animation plays since the activity was created; handleIntent's animation
     * listener compares it with maxLoops and never resets it.
     */
    public int loopCount = 0;
    public LottieAnimationView animationView;
    public ViewGroup splashContainer;
    public ViewGroup contentContainer;
    public ViewGroup webContainer;
    public BaseTitle titleView;
    /**
     * Static so the static handler class can reach it; onDestroy sets it to null, which stops the
     * dot timer at the handler's null check.
     */
    public static TextView statusText;
    public boolean customMode;
    public boolean isTargetTask;
    /**
     * Step counter for the loading dots; being static, the cycle carries on across activity
     * instances.
     */
    public static long counter = 1;
    /**
     * Handler message codes: 777 runs a poll step, 888 advances the dots, 999 triggers
     * cancelIntentHandling. 888 and 999 are also reused as request code and result code in
     * launchNextActivity and onActivityResult.
     */
    public static int pollMessageId = 777;
    public static final int splashMessageId = 888, reportMessageId = 999;
    public String taskTag = "";
    /**
     * Bound to the main looper, so every message and the view updates it causes run on the UI
     * thread.
     */
    public final Handler handler = new WeakActivityHandler(Looper.getMainLooper(), this);
    /**
     * Set only when showFallback shows the web page; from then on back closes the screen instead
     * of opening the exit dialog.
     */
    public boolean fallbackShown = false;

    @Override
    public boolean enableImmersion() {
        // Pads the status bar view through ImmersionBar; navigation icons are dark only in light
        // mode, while status bar text is always dark.
        boolean isDarkMode = DeviceUtils.isDarkMode(this);
        ImmersionBar barspectator = ImmersionBar.with(this);
        barspectator.titleBar(R.id.status_bar_view).navigationBarDarkIcon(!isDarkMode).statusBarDarkFont(true).init();
        return false;
    }

    public final void initViews() {
        splashContainer = findViewById(R.id.ad_container);

        titleView = findViewById(R.id.title_bar);
        titleView.setTextColor(R.color.title_text);
        titleView.setIconResource(R.drawable.title_icon);
        titleView.setTitle(getString(R.string.splash_title), false);
        titleView.setBackClickListener(view -> {
            handleBackAction(view);
        });
        statusText = (TextView) findViewById(R.id.status_text);
        animationView = (LottieAnimationView) findViewById(R.id.loading_animation);
        // The first dot message runs 200 ms later on this same thread, so the views found below
        // are ready before it fires.
        handler.sendEmptyMessageDelayed(splashMessageId, 200);
        webContainer = findViewById(R.id.web_container);
        contentContainer = findViewById(R.id.content_container);

        // Must come last, since handleIntent shows and hides the web and content containers found
        // above.
        handleIntent(getIntent());
    }

    /**
     * Same rule as the hardware back key, except that AppManager's listener is not notified.
     */
    private void handleBackAction(View view) {
        if (fallbackShown) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        this.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading_bridge;
    }

    @Override
    public void onAdReady(String event) {
        // Each ad-ready event from the base class retries showing the splash ad.
        super.onAdReady(event);
        this.maybeShowAd();
    }

    /**
     * Reads an AdManager flag under a decoded key chosen by isTargetTask. Once the flag is set it
     * stops the animation and removes pending polls, so the 200 ms poll chain ends by itself.
     */
    public final boolean checkTaskDone() {
        boolean taskDone;
        if (isTargetTask) {
            taskDone = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            taskDone = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (taskDone) {
            animationView.cancelAnimation();
            handler.removeMessages(pollMessageId);
        }
        return taskDone;
    }

    /**
     * One poll step: finishes when the flag is set or ads are disabled, otherwise queues the next
     * step 200 ms later through the handler's 777 case.
     */
    public final void pollStatus() {
        if (checkTaskDone() || AppManager.adsDisabled) {
            reportAndFinish();
        } else {
            handler.sendEmptyMessageDelayed(pollMessageId, 200);
        }
    }

    /**
     * Static handler holding only a weak reference, so queued delayed messages do not keep a
     * closed activity reachable through the handler.
     */
    public static class WeakActivityHandler extends Handler {
        public final WeakReference<SplashActivity9> activityRef;

        public WeakActivityHandler(@NonNull Looper looper, @NonNull SplashActivity9 activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == reportMessageId) {
                activityRef.get().cancelIntentHandling(activityRef.get().getIntent());
            } else if (msg.what == splashMessageId) {
                // Returning here without re-queuing is what ends the dot loop once onDestroy has
                // cleared the label.
                if (statusText == null) {
                    return;
                }
                // Worked cycle: counter starts at 1, so the first tick makes it 2 and takes the
                // remainder-2 branch, then 3 gives 0 and 4 gives 1; the three label suffixes
                // repeat in the order 2, 0, 1.
                counter = counter + 1;
                long dotCount = counter % 3;
                if (dotCount == 0) {
                    statusText.setText(activityRef.get().getString(R.string.loading_label) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (dotCount == 1) {
                    statusText.setText(activityRef.get().getString(R.string.loading_label) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (dotCount == 2) {
                    statusText.setText(activityRef.get().getString(R.string.loading_label) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Re-queues itself every 200 ms until statusText becomes null or onDestroy clears
                // the queue.
                this.sendEmptyMessageDelayed(splashMessageId, 200);
            } else if (msg.what == pollMessageId) {
                activityRef.get().pollStatus();
            }
        }
    }

    /**
     * Preloads under a decoded key chosen by isTargetTask, then drops any queued 999 message so
     * the handler does not run the preload again. The intent argument is not read.
     */
    public final void cancelIntentHandling(Intent intent) {
        if (isTargetTask) {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        handler.removeMessages(reportMessageId);
    }

    public final void handleIntent(Intent intent) {
        // Stamps the launch time; onDestroy resets it to 0.
        TaskLauncher.lastLaunchTime = System.currentTimeMillis();
        if (intent != null) {
            String targetClass = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            taskTag = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            customMode = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            isTargetTask = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // A missing tag extra becomes empty, so the log calls here and in reportAndFinish
            // always receive a non-null tag.
            if (taskTag == null) {
                taskTag = "";
            }
            // Read from getIntent(), the activity's current intent, not from the intent parameter.
            boolean isDirectLaunch = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (customMode) {
                EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), targetClass, taskTag);
            } else {
                EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), targetClass, isDirectLaunch ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            EventLogger.logPairA(StringDecoder.decode(new byte[]{}, new byte[]{}), taskTag);
        }
        // Without the animation view everything below is skipped, including the preload at the
        // end.
        if (animationView == null) {
            return;
        }
        // Upper bound on animation plays, taken from AppManager config with a default of 2.
        final int maxLoops = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        contentContainer.setVisibility(View.VISIBLE);
        webContainer.setVisibility(View.INVISIBLE);
        animationView.cancelAnimation();
        animationView.playAnimation();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                // With maxLoops 2: the first end makes loopCount 1, below 2, so the flag is
                // checked and the screen either finishes or polls and replays once; the second end
                // makes it 2 and finishes whatever the flag says.
                int tasksRemaining = ++loopCount;
                if (tasksRemaining < maxLoops) {
                    if (checkTaskDone() || AppManager.adsDisabled) {
                        reportAndFinish();
                    } else {
                        // Removing first keeps a single poll message queued, so replaying from
                        // here does not start a second poll chain.
                        handler.removeMessages(pollMessageId);
                        handler.sendEmptyMessageDelayed(pollMessageId, 200);
                        animationView.setRepeatCount(0);
                        animationView.playAnimation();
                    }
                } else {
                    reportAndFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The preload starts together with the animation, while the user is still waiting.
        cancelIntentHandling(intent);
    }

    public final void reportAndFinish() {
        // With ads disabled it goes straight to the fallback, with no logging, event or task-end
        // record.
        if (AppManager.adsDisabled) {
            showFallback();
            return;
        }
        // Logs whether the flag was set, asks begin to send the event, then records the task end.
        boolean taskDone = checkTaskDone();
        if (customMode) {
            EventLogger.logQuadA(StringDecoder.decode(new byte[]{}, new byte[]{}), taskDone ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), taskTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), taskDone ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), taskTag);
        }
        begin();
        TaskLauncher.recordTaskEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void showFallback() {
        // With no fallback class configured, it hides the loading and title views and shows the
        // page named in the intent; otherwise it closes the activity unless it is already closing.
        if (AppManager.getInstance().fallbackClass == null) {
            contentContainer.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            webContainer.setVisibility(View.VISIBLE);
            showWebPage(getIntent());
            fallbackShown = true;
        } else {
            if (isFinishing()) {
                return;
            }
            finish();
        }
    }

    public final void checkNetworkAndLaunch() {
        // Reached from begin's onFinish callback; without a network connection the fallback is
        // shown instead of the next activity.
        AppManager.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (NetworkUtils.isConnected(this)) {
            launchNextActivity();
        } else {
            showFallback();
        }
    }

    public final void maybeShowAd() {
        // The splash ad shows only when ads are enabled, the image exists under the decoded key
        // and the activity is resumed and not stopped; the loader receives the activity wrapped in
        // a weak reference.
        if (AppManager.adsDisabled) {
            return;
        }
        boolean isAdReady = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (splashContainer != null && isAdReady && resumed && !stopped) {
            splashContainer.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), splashContainer, new BaseActivity3.ActivityRef(new WeakReference<>(this)));
        }
    }

    public final void showExitDialog() {
        // Opens the exit dialog with the integer 8 stored under a decoded key, and hands the
        // dialog this activity directly.
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        dialog.setArguments(args);
        dialog.setActivity(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clearing every queued message keeps the dot, poll and preload messages from reaching
            // this activity after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        TaskLauncher.lastLaunchTime = 0;
        // Dropping the static label keeps this destroyed activity's view from staying reachable
        // through the class.
        statusText = null;
    }

    public final void showWebPage(Intent intent) {
        // Replaces any earlier WebView with a new full-size one; if the intent has no URL extra,
        // the view stays blank.
        if (webContainer != null) {
            WebView webView = new WebView(this);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webContainer.removeAllViews();
            webContainer.addView(webView);
            if (intent != null) {
                String data = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null) {
                    loadPage(data, webView);
                }
            }
        }
    }

    public final void loadPage(String url, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, wide viewport, overview mode and database storage are enabled before the
        // page loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    public final void launchNextActivity() {
        // Uses 888 as request code; onActivityResult treats a 999 result for it as a request to
        // show the fallback. If starting fails the error is only printed and the splash stays as
        // it is.
        Class<?> targetActivity = AppManager.getInstance().getTargetClass();
        if (targetActivity != null) {
            try {
                Intent intent = new Intent(this, targetActivity);
                this.startActivityForResult(intent, splashMessageId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showFallback();
        }
    }

    public final void begin() {
        // Does nothing unless resumed, so a call while paused sends no event and nothing further
        // follows. Both branches attach the same callbacks: onTitle shows the fallback and
        // onFinish checks the network and launches.
        if (resumed) {
            if (isTargetTask) {
                AdManager.getInstance().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                    @Override
                    public void onTitle(String title) {
                        super.onTitle(title);
                        showFallback();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        checkNetworkAndLaunch();
                    }
                });
            } else {
                AdManager.getInstance().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                    @Override
                    public void onTitle(String title) {
                        super.onTitle(title);
                        showFallback();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        checkNetworkAndLaunch();
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 888 request with a 999 result reacts; any other result leaves the screen
        // unchanged.
        if (requestCode == splashMessageId && resultCode == reportMessageId) {
            showFallback();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed here: after the fallback it passes AppManager's stored
        // result to its listener, if one is set, and finishes; before that, the exit dialog opens
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fallbackShown) {
                if (AppManager.getInstance().getListener() != null) {
                    AppManager.getInstance().getListener().onResult(AppManager.getInstance().result);
                }
                finish();
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs handleIntent again for the new intent, which repeats the logging, restarts the
        // animation and starts another preload.
        handleIntent(intent);
    }
}
