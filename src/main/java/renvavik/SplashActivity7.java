/*
 * Shows a waiting screen with a looping Lottie animation, a cycling status label and a scrolling
 * marquee, polls AdManager for a readiness flag, then asks AdManager to show an ad before moving
 * on to another activity or an in-page WebView. onInit calls setupViews, which finds the views,
 * starts a 200 ms tick loop and calls applyIntent. applyIntent logs launch events and replays the
 * animation through its end listener until isDataReady, adsDisabled or the round limit sends
 * control to loadNextPage. ActivityHandler runs on the main looper and carries the tick,
 * readiness-check and MSG_FINISH messages, reaching the views through a weak reference and the
 * static statusText.
 */
package renvavik;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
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
import com.manage.file.widget.BaseTitle;

import evlenia.ImageLoadHelper;
import evlenia.AdManager;
import evlenia.EventLogger;
import com.peltalio.browser.R;
import evlenia.BaseActivity3;
import evlenia.AppManager;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;
import evlenia.ResourceTables;
import evlenia.NetworkUtils;
import evlenia.DeviceUtils;
import evlenia.StringDecoder;
import evlenia.TaskLauncher;

import java.lang.ref.WeakReference;

public class SplashActivity7 extends BaseActivity3 {

    public LottieAnimationView loadingAnimation;
    public TextView marqueeText;
    /**
     * webContainer holds the WebView once the fallback page is shown, loadingContainer wraps the
     * waiting UI, and errorContainer is filled with an image by showErrorBanner.
     */
    public ViewGroup webContainer, loadingContainer, errorContainer;
    /**
     * Counts finished animation plays and is compared against maxRounds in the end listener set up
     * by applyIntent.
     */
    public int animationRounds = 0;
    public BaseTitle titleBar;
    /**
     * The message code for the readiness poll; ActivityHandler compares against it after the other
     * two codes.
     */
    public static int checkMessageId = 777;
    /**
     * Shared by every instance and raised on each tick; its value modulo 3 picks the status
     * branch.
     */
    public static long tickCount = 1L;
    public static final int TICK_CODE = 888;
    /**
     * Bound to the main looper so every message runs on the UI thread and can touch views.
     */
    public final Handler handler = new ActivityHandler(Looper.getMainLooper(), this);
    /**
     * Static so the static ActivityHandler can update it; onDestroy nulls it, which makes the tick
     * handler stop without posting again.
     */
    public static TextView statusText;
    /**
     * Set once the WebView fallback is visible; from then on the back key and title back button
     * finish instead of asking for confirmation.
     */
    public boolean fallbackShown = false;
    /**
     * Taken from an intent extra in applyIntent, which turns null into "" before passing it to the
     * event logs.
     */
    public String pageKey = "";
    /**
     * Also used as the expected resultCode in onActivityResult.
     */
    public static final int MSG_FINISH = 999;


    @Override
    public int getLayoutId() {
        return R.layout.activity_loading_bridge;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The superclass is told only about focus gains; focus losses are swallowed here.
            super.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean enableImmersion() {
        // Status bar font stays dark, and navigation icons are dark only when the device is not in
        // dark mode.
        boolean isDarkMode = DeviceUtils.isDarkMode(this);
        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(R.id.status_bar_view)
                .navigationBarDarkIcon(!isDarkMode)
                .statusBarDarkFont(true)
                .init();
        return false;
    }

    public static class ActivityHandler extends Handler {
        public final WeakReference<SplashActivity7> activityRef;

        public ActivityHandler(@NonNull Looper looper, @NonNull SplashActivity7 activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The finish code reuses clearPendingAction with the activity's current intent.
            if (message.what == MSG_FINISH) {
                activityRef.get().clearPendingAction(activityRef.get().getIntent());
            } else if (message.what == TICK_CODE) {
                if (statusText == null) return;
                // Cycles the status text suffix every tick
                long a = ++tickCount;
                long b = a % 3;
                if (b == 0) {
                    statusText.setText(activityRef.get().getString(R.string.loading_label) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (b == 1) {
                    statusText.setText(activityRef.get().getString(R.string.loading_label) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (b == 2) {
                    statusText.setText(activityRef.get().getString(R.string.loading_label) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Re-posts itself, so the label changes every 200 ms until statusText is null or
                // the messages are removed.
                sendEmptyMessageDelayed(TICK_CODE, 200L);
            } else if (message.what == checkMessageId) {
                // A readiness check posted by checkAndAdvance or the animation end listener.
                activityRef.get().checkAndAdvance();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // openNextActivity starts the target with TICK_CODE as request code, and only a MSG_FINISH
        // result leads on to the fallback.
        if (requestCode == TICK_CODE && resultCode == MSG_FINISH) {
            showFallbackOrFinish();
        }
    }

    /**
     * Without a fallbackClass in AppManager, this swaps the waiting UI for the web page and flags
     * it; otherwise it finishes, unless finishing is already under way.
     */
    public final void showFallbackOrFinish() {
        if (AppManager.getInstance().fallbackClass == null) {
            loadingContainer.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            webContainer.setVisibility(View.VISIBLE);
            showWebPage(getIntent());
            fallbackShown = true;
        } else {
            if (isFinishing()) return;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping every pending tick, check and finish message keeps the handler from
            // reaching views after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        // Undoes the start time recorded in applyIntent, and nulling statusText ends the tick
        // loop.
        TaskLauncher.startTime = 0L;
        statusText = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fallbackShown) {
                // Before leaving the fallback page, any registered AppManager listener receives
                // the stored result.
                if (AppManager.getInstance().getListener() != null) {
                    AppManager.getInstance().getListener().onResult(AppManager.getInstance().result);
                }
                finish();
            } else {
                showConfirmDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    @Override
    public void onAdReady(String url) {
        super.onAdReady(url);
        // An ad becoming ready is the only trigger shown for the banner.
        showErrorBanner();
    }

    public final void showErrorBanner() {
        if (AppManager.adsDisabled) {
            return;
        }
        boolean ready = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup errorContainer = this.errorContainer;
        // The image is loaded only when ads are on, ImageLoadHelper already has the image, and the
        // activity is resumed and not stopped (flags from BaseActivity3).
        if (errorContainer != null && ready && resumed && !stopped) {
            errorContainer.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), this.errorContainer, new BaseActivity3.ActivityRef(new WeakReference<>(this)));
        }
    }

    /**
     * Each call builds a fresh WebView and clears the container first, so the container holds one
     * page at a time; the URL is an AppManager string value with a default.
     */
    public final void showWebPage(Intent intent) {
        if (webContainer != null) {
            WebView view = new WebView(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webContainer.removeAllViews();
            webContainer.addView(view);
            setupWebView(AppManager.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), view);
        }
    }

    public final void setupWebView(String url, WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keep all navigation inside this WebView
                view.loadUrl(url);
                // Returning true tells the WebView the app has handled the navigation itself.
                return true;
            }
        });
        view.loadUrl(url);
    }

    /**
     * The views must be found before setupMarquee and applyIntent run, because both use them
     * directly.
     */
    public final void setupViews() {
        errorContainer = (ViewGroup) findViewById(R.id.error_container);
        titleBar = (BaseTitle) findViewById(R.id.title_bar);
        titleBar.setTextColor(R.color.title_text);
        titleBar.setBackgroundResource(R.drawable.title_background);
        titleBar.setTitle(getString(R.string.splash_title), false);
        titleBar.setBackClickListener(this::onBackClick);
        statusText = (TextView) findViewById(R.id.status_text);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.loading_animation);
        marqueeText = (TextView) findViewById(R.id.marquee_text);
        webContainer = (ViewGroup) findViewById(R.id.web_container);
        loadingContainer = (ViewGroup) findViewById(R.id.loading_container);
        setupMarquee();
        handler.sendEmptyMessageDelayed(TICK_CODE, 200L);
        applyIntent(getIntent());
    }

    public final void setupMarquee() {
        // Five random entries each get eight spaces on both sides after an eight-space lead, so
        // neighbouring items sit sixteen spaces apart.
        final String[] items = ResourceTables.pickRandomEntries(5);
        StringBuilder tickerBar = new StringBuilder("        ");
        for (String str : items) {
            String item = str;
            tickerBar.append("        ");
            tickerBar.append(item);
            tickerBar.append("        ");
        }
        marqueeText.setText(tickerBar.toString());
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A MARQUEE ellipsize only scrolls while the TextView is focused or selected, hence the
        // focus requests.
        marqueeText.requestFocus();
        marqueeText.requestFocusFromTouch();
    }

    public final void checkAndAdvance() {
        // When the flag is not set and ads are enabled, this polls again in 200 ms; with ads
        // disabled it moves on without waiting.
        if (!isDataReady()) {
            if (AppManager.adsDisabled) {
                loadNextPage();
            } else {
                handler.sendEmptyMessageDelayed(checkMessageId, 200L);
            }
        } else {
            loadNextPage();
        }
    }

    public final void applyIntent(Intent source) {
        int maxRounds;
        // Marks the start of this launch; onDestroy resets it to 0.
        TaskLauncher.startTime = System.currentTimeMillis();
        if (source != null) {
            boolean isMain = source.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            boolean isHotStart = source.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // This flag is read from the activity's own intent rather than from source.
            boolean isAppStartOpen = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            pageKey = source.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pageKey == null) {
                pageKey = "";
            }
            // Main launch takes precedence over hot start, and each case logs its own event with a
            // value chosen by isAppStartOpen.
            if (isMain) {
                EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), pageKey, isAppStartOpen ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isHotStart) {
                EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), pageKey, isAppStartOpen ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), pageKey, isAppStartOpen ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            EventLogger.logPageEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), pageKey);
        }
        if (loadingAnimation != null) {
            // The round limit comes from AppManager with a default of 3; without an animation view
            // the method returns here and skips clearPendingAction.
            int defaultRounds = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            maxRounds = defaultRounds;
        } else {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        webContainer.setVisibility(View.INVISIBLE);
        loadingAnimation.cancelAnimation();
        loadingAnimation.playAnimation();
        loadingAnimation.addAnimatorListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (isFinishing()) return;
                // Replays the animation until the data is ready or the round limit is reached
                if (++animationRounds >= maxRounds) {
                    loadNextPage();
                } else if (isDataReady() || AppManager.adsDisabled) {
                    loadNextPage();
                } else {
                    // Removing before sending leaves at most one pending readiness check.
                    handler.removeMessages(checkMessageId);
                    handler.sendEmptyMessageDelayed(checkMessageId, 200L);
                    // A single play per round, so each end re-enters this listener and is counted
                    // again.
                    loadingAnimation.setRepeatCount(0);
                    loadingAnimation.playAnimation();
                }
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
            }
        });
        // Preloading starts only after the waiting UI and its listener are set up.
        clearPendingAction(source);
    }

    public final void clearPendingAction(Intent intent) {
        // Preloads an ad slot and cancels any pending MSG_FINISH; ActivityHandler also calls this
        // for that message.
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handler.removeMessages(MSG_FINISH);
    }

    public final void openNextActivity() {
        Class<?> targetClass = AppManager.getInstance().getTargetClass();
        if (targetClass != null) {
            try {
                // The TICK_CODE request code ties this launch to onActivityResult; if the launch
                // throws, the trace is printed and the screen stays as it is.
                startActivityForResult(new Intent(this, targetClass), TICK_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showFallbackOrFinish();
        }
    }

    public final boolean isDataReady() {
        // Besides answering, a positive result cancels the animation and any pending readiness
        // check, so callers stop the waiting loop just by asking.
        boolean isReady = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isReady) {
            loadingAnimation.cancelAnimation();
            handler.removeMessages(checkMessageId);
        }
        return isReady;
    }

    private void onBackClick(View view) {
        // Matches the back key except that no AppManager listener is notified.
        if (fallbackShown) {
            finish();
        } else {
            showConfirmDialog();
        }
    }

    public final void showConfirmDialog() {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        // The dialog receives the integer 6 under a decoded key, along with a reference to this
        // activity.
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        dialog.setArguments(args);
        dialog.setActivity(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    public final void loadNextPage() {
        // With ads disabled, the ad request and its logging are skipped entirely.
        if (AppManager.adsDisabled) {
            showFallbackOrFinish();
            return;
        }
        boolean ready = isDataReady();
        // Logs whether the flag was set at the moment the screen moved on, together with pageKey.
        EventLogger.logTripleA(StringDecoder.decode(new byte[]{}, new byte[]{}), ready ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), pageKey);
        requestAndProceed();
        TaskLauncher.report(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void requestAndProceed() {
        // Nothing is requested while the activity is not resumed, and the screen then stays on the
        // waiting UI.
        if (resumed) {
            AdManager.getInstance().showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                @Override
                public void onTitle(String s) {
                    super.onTitle(s);
                    // This callback goes straight to the fallback without opening the target
                    // activity.
                    showFallbackOrFinish();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    AppManager.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // After the ad flow ends, the target activity opens only when the network is
                    // connected; otherwise the fallback path runs.
                    boolean okToOpen = NetworkUtils.isConnected(SplashActivity7.this);
                    if (okToOpen) {
                        openNextActivity();
                    } else {
                        showFallbackOrFinish();
                    }
                }

            });
        }
    }

}
