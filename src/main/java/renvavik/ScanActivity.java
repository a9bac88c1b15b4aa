/*
 * Runs a staged app-scan screen: an intro animation loops while an ad is awaited, then an
 * icon-by-icon app list or a plain scan animation plays, then a result view appears, and finally
 * an ad step leads to TaskDetailActivity. The installed-app list is loaded on an IO thread by
 * loadAppList while the intro plays, and scanListener from ScanManager2 updates foundCount in the
 * meantime. ScanHandler runs the ad polling and the ad timeout on the main looper. scanStarted and
 * resultShown make the scan and result steps run once each, and onDestroy removes pending
 * messages, the icon callback and the listener.
 */
package renvavik;

import evlenia.AppManager;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.AppInfoOfRun;
import com.manage.file.widget.BaseTitle;

import evlenia.AppConfig;
import evlenia.AppScanner;
import evlenia.ImageLoadHelper;
import evlenia.BaseActivity3;
import evlenia.EventTracker;
import evlenia.ForecastCallbacks;
import evlenia.InterstitialAdManager;
import evlenia.AdManager;
import evlenia.MessageDialogFragment;
import evlenia.PopupHelper;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.ScanCooldown;
import evlenia.ScanCountListener;
import evlenia.ScanManager2;
import evlenia.StringDecoder;
import evlenia.TaskLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Plays the app-scan animations, shows the result and then opens the task detail page.
 */
@Deprecated
public class ScanActivity extends BaseActivity3 {

    /**
     * Message code that makes ScanHandler call loadAds.
     */
    public static final int MSG_LOAD_AD = 999;
    /**
     * Sent 2000 ms after afterAdResult requests an ad; the ad callbacks remove it, and if it is
     * still queued when it fires, ScanHandler opens the task detail page.
     */
    public static int MSG_TIMEOUT = 777;

    /**
     * Set by whichever branch of runScanSequence starts first; it stops a second start and makes
     * the intro listener ignore further animation ends.
     */
    public volatile boolean scanStarted = false;
    /**
     * Lets finishScan run once; the delayed check in scheduleAdCheck does nothing until this is
     * true.
     */
    public volatile boolean resultShown = false;
    /**
     * Position in appList of the icon on screen; starts at 0 and is advanced only by iconCycler.
     */
    public int iconIndex = 0;
    /**
     * Written on an IO thread by loadAppList, so it may still be null or empty when
     * runScanSequence runs, which then falls back to the plain scan animation.
     */
    public ArrayList<AppInfoOfRun> appList;
    /**
     * Set to appList.size() when the list animation starts; it bounds iconCycler and sets the
     * per-icon delay.
     */
    public int totalCount;

    /**
     * Read from the intent; it only gates the interstitial or task-logging branch in onInit.
     */
    public boolean adFlowEnabled = false;

    /**
     * When the intent sets this, onInit logs an event and fills taskTag.
     */
    public boolean trackEnabled = false;
    /**
     * Forwarded to TaskDetailActivity; taken either from a decoded string or from an intent extra
     * in the interstitial branch.
     */
    public String taskTag;

    public LottieAnimationView introAnimation, scanAnimation, finishAnimation, listAnimation;
    public ConstraintLayout rootLayout;
    public TextView hintText, counterText, foundCountText;
    public Group resultGroup;
    public BaseTitle titleBar;

    public ImageView appIconView;

    public LinearLayout appListLayout;
    /**
     * Written by scanListener and by the list branch of runScanSequence; finishScan shows it only
     * when it is above zero.
     */
    public volatile int foundCount = 0;

    /**
     * Launch flag from the extras; it can skip the ad wait in the intro loop and the ad in
     * requestAd, and is forwarded to the detail page.
     */
    public boolean isExternal = false;

    /**
     * Launch flag from the extras; when true, requestAd no longer skips the ad for external
     * launches.
     */
    public boolean isRetry = false;

    /**
     * Read from the intent and only forwarded to TaskDetailActivity.
     */
    public boolean interstitialFlag = false;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Cleared so that a start time from an earlier launch is not kept; only the interstitial
        // branch below sets it again, and onDestroy clears it too.
        TaskLauncher.interstitialStartTime = 0L;
        EventTracker.logPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without extras, both flags keep their false defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isExternal = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            isRetry = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        adFlowEnabled = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        interstitialFlag = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        trackEnabled = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (trackEnabled) {
            EventTracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            taskTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // With the ad flow on, either InterstitialActivity opens first, with its start time and
        // tag recorded, or a task event is logged from the external and retry flags and an int
        // extra that defaults to 30.
        if (adFlowEnabled) {
            boolean interFlag = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (interFlag) {
                TaskLauncher.interstitialStartTime = System.currentTimeMillis();
                taskTag = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker.logInterstitial(StringDecoder.decode(new byte[]{}, new byte[]{}), taskTag);
                openScreen(InterstitialActivity.class);
            } else {
                boolean externalFlag = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                boolean retryFlag = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                int offset = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
                EventTracker.logTask(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        externalFlag ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(offset),
                        retryFlag ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The views must exist before anything else touches them; the listener added next is
        // removed in onDestroy.
        initViews();
        ScanManager2.getInstance().addListener(scanListener);
    }

    @Override
    public boolean enableImmersion() {
        // Sets up the immersion bar directly here, padding the top bar and using dark status-bar
        // text.
        ImmersionBar.with(this).titleBar(R.id.top_bar).statusBarDarkFont(true).init();
        return false;
    }

    public int introCount = 0;
    /**
     * Bound to the main looper so that polling and timeout messages run on the UI thread, and it
     * holds the activity only weakly so queued messages do not keep it alive.
     */
    public final Handler messageHandler = new ScanHandler(Looper.getMainLooper(), this);
    /**
     * Re-sent every 200 ms by pollAdReady while the scan waits for an ad.
     */
    public static int MSG_POLL_AD = 888;
    /**
     * Maps each message code to one activity method: load ads, poll for ad readiness, or open the
     * task detail after the ad timeout.
     */
    public static class ScanHandler extends Handler {
        public final WeakReference<ScanActivity> activity;

        public ScanHandler(@NonNull Looper looper, ScanActivity a) {
            super(looper);
            activity = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_AD) {
                activity.get().loadAds();
            } else if (msg.what == MSG_POLL_AD) {
                activity.get().pollAdReady();
            } else if (msg.what == MSG_TIMEOUT) {
                activity.get().openTaskDetail();
            }
        }
    }

    /**
     * When AdManager reports the ad ready, the intro is cancelled and polling stops. Cancelling
     * reaches the intro listener's empty onAnimationCancel, not onAnimationEnd, so each caller
     * must start the next step itself when this returns true.
     */
    public final boolean stopIntroIfAdReady() {
        boolean adReady = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adReady) {
            introAnimation.cancelAnimation();
            messageHandler.removeMessages(MSG_POLL_AD);
        }
        return adReady;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public Resources getResources() {
        // The density conversion is posted to the UI thread every time resources are requested,
        // and the unconverted-source resources from super are returned straight away.
        runOnUiThread(this::autoSizeResources);
        return super.getResources();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair moves on to the ad step; any other result is ignored
        // here.
        if (requestCode == 888 && resultCode == 999) {
            afterAdResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskLauncher.interstitialStartTime = 0L;
        // Dropping every pending message stops a queued poll or timeout from restarting the scan
        // or opening the detail page after destroy.
        messageHandler.removeCallbacksAndMessages(null);
        if (appIconView != null) {
            // iconCycler reposts itself on this view, so it must be removed here as well.
            appIconView.removeCallbacks(iconCycler);
        }
        ScanManager2.getInstance().removeListener(scanListener);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog instead of closing, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plays the app list or scan animation and then shows the result.
     * Goes straight to the result if the cooldown has not elapsed since the last scan.
     */
    public final void runScanSequence() {
        // During the cooldown the animations are skipped; scanDone stays false, so finishScan
        // hides the count text.
        if (!ScanCooldown.isCooldownElapsed(this)) {
            introAnimation.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            finishScan();
            return;
        }
        // The icon list plays only above API 23 and only once apps have loaded; otherwise control
        // falls through to the plain scan animation. If the list is present but a scan has already
        // started, the method simply returns.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (appList != null && appList.size() > 0) {
                if (!scanStarted) {
                    // The real list size replaces any count reported by scanListener.
                    foundCount = appList.size();
                    scanStarted = true;
                    // Marks that a scan ran, so finishScan may show the count.
                    scanDone = true;
                    introAnimation.setVisibility(View.GONE);
                    hintText.setVisibility(View.GONE);
                    appListLayout.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.scan_list_background);

                    // This animation finishes only through cancel: iconCycler cancels it after the
                    // last icon, and onAnimationCancel then calls finishScan.
                    listAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            if (isFinishing()) return;
                            if (scanStarted) {
                                finishScan();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    listAnimation.playAnimation();
                    if (appList != null && appList.size() > 0) {
                        totalCount = appList.size();
                        appIconView.setImageBitmap(appList.get(iconIndex).getIcon());
                        // The counter reads position, decoded separator, and total; for example,
                        // the first of 40 apps shows 1, the separator, then 40.
                        counterText.setText((iconIndex + 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
                        appIconView.postDelayed(iconCycler, iconDelayMs());
                    }
                    // Stores the start time in Prefs.
                    Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                }
                return;
            }
        }
        if (!scanStarted) {
            scanStarted = true;
            scanDone = true;
            introAnimation.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            scanAnimation.setVisibility(View.VISIBLE);
            // Unlike the list path, the plain scan moves to the result when the animation ends
            // naturally.
            scanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isFinishing()) return;
                    if (scanStarted) {
                        finishScan();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            scanAnimation.playAnimation();
            Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
    }

    public ViewGroup adContainer;

    /**
     * Returns at once when ads are disabled. The container is made visible only if the banner
     * exists and the activity is resumed and not finishing, but loadImage is called either way.
     */
    public final void loadBannerAd() {
        if (AppManager.adsDisabled)
            return;
        boolean hasBanner = ImageLoadHelper.getInstance().exists(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adContainer != null && hasBanner && resumed && !isFinishing()) {
            adContainer.setVisibility(View.VISIBLE);
        }
        ImageLoadHelper.getInstance().loadImage(
                StringDecoder.decode(new byte[]{}, new byte[]{}), adContainer,
                new BaseActivity3.ActivityRef(new WeakReference<BaseActivity3>(this)));
    }

    @Override
    public void onAdReady(String topStr) {
        super.onAdReady(topStr);
        loadBannerAd();
    }

    /**
     * Transitions to the scan result state with celebration animation.
     */
    public final void finishScan() {
        // Both the cooldown path and the animation callbacks call this method, and this guard
        // keeps the result step to a single run.
        if (resultShown) return;
        resultShown = true;
        EventTracker.logResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        scanAnimation.setVisibility(View.GONE);
        appListLayout.setVisibility(View.GONE);
        resultGroup.setVisibility(View.VISIBLE);

        // The count shows only after a real scan with a nonzero count; the cooldown path and a
        // zero count hide it.
        if (!scanDone) {
            foundCountText.setVisibility(View.GONE);
        } else if (foundCount > 0) {
            String text = String.format(getString(R.string.found_count_format),
                    Integer.valueOf(foundCount));
            if (foundCountText != null) {
                foundCountText.setText(text);
            }
            foundCountText.setVisibility(View.VISIBLE);
        } else {
            foundCountText.setVisibility(View.GONE);
        }

        // Stores the finish time in Prefs and then notifies the widget provider.
        Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        PinnableWidgetProvider.notifyIfEnabled(this);
        // The ad step starts only after the finish animation ends, and scheduleAdCheck adds a
        // further one-second delay.
        finishAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) return;
                scheduleAdCheck();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        finishAnimation.playAnimation();
    }

    /**
     * Initializes all views, loads the app list, starts the intro animation and preloads ads.
     */
    public final void initViews() {
        adContainer = (ViewGroup) findViewById(R.id.ad_container);
        titleBar = (BaseTitle) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.scan_title), false);
        // The title-bar back button behaves like the back key and opens the exit dialog.
        titleBar.setBackClickListener(v -> onExitClick(v));
        foundCountText = (TextView) findViewById(R.id.found_count_text);
        // Shows the format with the initial count of 0 until finishScan updates it.
        String text = String.format(getString(R.string.found_count_format),
                Integer.valueOf(foundCount));
        foundCountText.setText(text);
        introAnimation = (LottieAnimationView) findViewById(R.id.intro_animation);
        rootLayout = (ConstraintLayout) findViewById(R.id.root_layout);
        hintText = (TextView) findViewById(R.id.hint_text);
        scanAnimation = (LottieAnimationView) findViewById(R.id.scan_animation);
        resultGroup = (Group) findViewById(R.id.result_group);
        finishAnimation = (LottieAnimationView) findViewById(R.id.finish_animation);
        appListLayout = (LinearLayout) findViewById(R.id.app_list_layout);
        listAnimation = (LottieAnimationView) findViewById(R.id.list_animation);
        counterText = (TextView) findViewById(R.id.counter_text);
        appIconView = (ImageView) findViewById(R.id.app_icon);
        // The list loads in the background while the intro plays, so runScanSequence may find it
        // ready.
        loadAppList();

        // With the default of 2, the first intro end checks for the ad and may replay the intro
        // once; the second end sets introCount to 2 and starts the scan regardless. A value of 1
        // or less starts the scan on the first end.
        final int maxIntroLoops = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        introAnimation.playAnimation();
        introAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) return;
                if (!scanStarted) {
                    ++introCount;
                    if (introCount < maxIntroLoops) {
                        if (!stopIntroIfAdReady()) {
                            // The wait is skipped when ads are disabled, or on an external launch
                            // without the config flag.
                            if (AppManager.adsDisabled || (isExternal && !AppConfig.getInstance().getFlag(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false))) {
                                runScanSequence();
                            } else {
                                // Replay the intro while waiting for the interstitial to load
                                messageHandler.removeMessages(MSG_POLL_AD);
                                messageHandler.sendEmptyMessageDelayed(MSG_POLL_AD, 200);
                                // A repeat count of 0 plays the intro once more, so its end
                                // returns to this listener with introCount increased; meanwhile
                                // pollAdReady can start the scan as soon as the ad is ready.
                                introAnimation.setRepeatCount(0);
                                introAnimation.playAnimation();
                            }
                        } else {
                            // The ad is already ready, and stopIntroIfAdReady has cancelled the
                            // intro, so the scan starts at once.
                            runScanSequence();
                        }
                    } else {
                        runScanSequence();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Preloads run while the intro plays, so an ad may be ready by the time the ad check runs.
        loadAds();
    }

    private void onExitClick(View view) {
        showExitDialog();
    }

    private void autoSizeResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    /**
     * Returns false when no ad will be requested, so the caller goes straight to the detail page.
     * Otherwise AdManager shows the ad or a fallback; onTitle and onClosed clear the timeout and
     * open the detail page, while onWarning only clears the timeout.
     */
    public final boolean requestAd(String provider) {
        if (isExternal && !isRetry && !AppConfig.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return false;
        } else if (AppManager.adsDisabled) {
            return false;
        } else {
            AdManager.getInstance().hasFlag(provider);
            AdManager.getInstance().showOrFallback(
                    provider, new ForecastCallbacks() {
                        @Override
                        public void onWarning(String s) {
                            super.onWarning(s);
                            messageHandler.removeMessages(MSG_TIMEOUT);
                        }

                        @Override
                        public void onTitle(String s) {
                            super.onTitle(s);
                            messageHandler.removeMessages(MSG_TIMEOUT);
                            openTaskDetail();
                        }

                        @Override
                        public void onClosed() {
                            super.onClosed();
                            messageHandler.removeMessages(MSG_TIMEOUT);
                            openTaskDetail();
                        }
                    });
            return true;
        }
    }

    /**
     * Records the task end and starts TaskDetailActivity with the launch flags and taskTag. It
     * then finishes this activity, so back from the detail page does not return here.
     */
    public final void openTaskDetail() {
        TaskLauncher.recordTaskEnd(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isExternal);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isRetry);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), interstitialFlag);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), taskTag);
        startActivity(intent);
        finish();
    }

    /**
     * If no ad is requested, the detail page opens at once; otherwise the MSG_TIMEOUT message
     * opens it after 2000 ms unless an ad callback gets there first.
     */
    public final void afterAdResult() {
        if (isFinishing()) return;
        if (!requestAd(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            openTaskDetail();
        } else {
            messageHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, 2000);
        }
    }

    public boolean scanDone = false;

    /**
     * A loaded app list always wins. Otherwise a count above 20 is replaced by 20 plus
     * Math.random() times 10, truncated, giving 20 to 29; for example, 57 becomes a value in that
     * range. Counts of 20 or less are kept as they are.
     */
    public ScanCountListener scanListener = new ScanCountListener() {
        @Override
        public void accept(int count) {
            if (appList != null && appList.size() > 0) {
                foundCount = appList.size();
            } else {
                if (count > 20) {
                    count = (int) (20 + Math.random() * (30 - 20));
                }
                foundCount = count;
            }
        }
    };

    /**
     * Only fills appList; onSuccess does nothing, and readers must cope with the list not being
     * ready yet.
     */
    public final void loadAppList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                appList = AppScanner.queryLaunchableAppsFromHolder();
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
            }
        });
    }

    public final void loadAds() {
        if (isExternal) {
            AppConfig.getInstance()
                    .getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // Warms both the interstitial and the image ad for later use by requestAd and
        // loadBannerAd.
        InterstitialAdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageLoadHelper.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the confirmation dialog with an int argument of 2; setActivity gives the dialog this
     * activity.
     */
    public final void showExitDialog() {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle extras = new Bundle();
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        dialog.setArguments(extras);
        dialog.setActivity(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The Timer fires after 1000 ms on its own thread, and the check hops back to the UI thread.
     * Once resultShown is true, every branch ends in afterAdResult; the only extra effect of
     * stopIntroIfAdReady here is stopping the poll when the ad is ready.
     */
    public final void scheduleAdCheck() {
        TimerTask task = new TimerTask() {
            private void checkAdConditions() {
                if (isFinishing()) return;
                if (resultShown) {
                    if (!stopIntroIfAdReady()) {
                        if (AppManager.adsDisabled) {
                            afterAdResult();
                        } else {
                            boolean show = PopupHelper.canShow(getApplicationContext());
                            if (!show) {
                                afterAdResult();
                            } else {
                                afterAdResult();
                            }
                        }
                    } else {
                        afterAdResult();
                    }
                }
            }

            @Override
            public void run() {
                runOnUiThread(this::checkAdConditions);
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 1000);
    }

    /**
     * While the ad is not ready and ads are enabled, this re-queues itself every 200 ms; otherwise
     * it starts the scan. A second start is ignored through scanStarted.
     */
    public final void pollAdReady() {
        if (!stopIntroIfAdReady() && !AppManager.adsDisabled) {
            messageHandler.sendEmptyMessageDelayed(MSG_POLL_AD, 200);
        } else {
            runScanSequence();
        }
    }

    /**
     * After the last icon, or if a view is missing, it cancels listAnimation, and the cancel
     * listener then calls finishScan. Otherwise it shows the next icon and counter and reposts
     * itself.
     */
    public Runnable iconCycler = new Runnable() {
        @Override
        public void run() {
            ++iconIndex;
            if (iconIndex >= totalCount || appIconView == null || counterText == null) {
                listAnimation.cancelAnimation();
                return;
            }
            appIconView.setImageBitmap(appList.get(iconIndex).getIcon());
            counterText.setText((iconIndex + 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
            appIconView.postDelayed(iconCycler, iconDelayMs());
        }
    };

    /**
     * Up to 20 apps, each icon shows for 500 ms; above 20, a fixed 10 s is spread across all
     * icons, so 40 apps give 250 ms each and 25 apps give 400 ms. A count of zero or less falls
     * back to 500 ms.
     */
    public final long iconDelayMs() {
        if (totalCount <= 0) return 500;
        return totalCount > 20 ? 10000 / totalCount : 500;
    }

}
