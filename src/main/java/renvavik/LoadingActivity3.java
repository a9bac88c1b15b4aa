/*
 * Drives a loading screen whose bar climbs from 0 to 100 by one step per main-thread Handler
 * message, then asks AdManager to show or fall back and routes on from the launch intent.
 * startProgress, reached from onInit through setupViews, sets the step delay and posts the first
 * MSG_PROGRESS, and each handled message advances, redraws and reposts itself. On every tenth step
 * it polls AdManager through checkNetworkReady, and once that reports true, or ads are disabled,
 * the remaining steps run at 5 ms. At 100 it calls requestAd, whose callbacks end in
 * routeByIntent.
 */
package renvavik;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.gyf.immersionbar.ImmersionBar;

import evlenia.AdManager;
import evlenia.BaseActivity3;
import evlenia.EventLogger;
import evlenia.ForecastCallbacks;
import com.peltalio.browser.R;
import evlenia.AppManager;
import evlenia.NotifyHelper;
import evlenia.StringDecoder;

public class LoadingActivity3 extends BaseActivity3 {

    public static final String EMPTY_TEXT = "";
    public Group contentGroup;
    public Group progressGroup;
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Current bar value in 0..100, written only by progressHandler; at 0 the start event fires and
     * at 100 the loop stops.
     */
    public int progress = 0;
    /**
     * Stays -1 unless the bar was sped up, then holds the step where that happened; at 100 it
     * picks which finish event is logged.
     */
    public int speedUpProgress = -1;
    /**
     * Milliseconds between steps: startProgress overwrites it from config, and it drops to 5 once
     * AdManager reports ready.
     */
    public int stepDelay = 60;
    public final int MSG_PROGRESS = 666;
    public final int MSG_FINISH = 999;
    /**
     * Set only by checkNetworkReady; once true, the tenth-step poll in the handler stops.
     */
    public volatile boolean adReady = false;
    /**
     * Set after the first requestAd, so onResume retries the show when the activity returns to the
     * foreground.
     */
    public boolean adRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        setupViews();
        // setupViews has already preloaded once through cancelFinishMessage; this second preload
        // runs only when AdManager does not report the flag.
        if (!AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this)
                .titleBar(R.id.top_bar)
                .statusBarDarkFont(true)
                .init();

        return false;
    }

    /**
     * Reads an AdManager flag, not network state, and caches it in adReady.
     */
    public final boolean checkNetworkReady() {
        adReady =  AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adReady;
    }

    public final void setupViews() {
        contentGroup = findViewById(R.id.content_group);
        progressGroup = findViewById(R.id.progress_group);
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress_bar);
        // The progress loop is started before cancelFinishMessage clears any pending MSG_FINISH.
        startProgress();
        cancelFinishMessage();
    }

    /**
     * exit
     */
    @Override
    public void finish() {
        // A call made while the activity is already finishing returns at once, so reaching
        // routeByIntent from more than one callback finishes only once; exceptions are printed,
        // not thrown.
        try {
            if (isFinishing()) {
                return;
            }
            super.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The string extra is logged as is, including null when absent.
        if (getIntent() != null) {
            String fromWhere = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventLogger.logProperty(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), fromWhere);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every queued progress message so nothing updates views after destruction.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adRequested is true only after the bar reached 100, so a show that was skipped while
        // paused is tried again here.
        if (adRequested) {
            requestAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyHelper.getInstance().notifyWithTimestamp(this, -4);
    }

    /**
     * Bound to the main looper so the bar and text are updated on the UI thread.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    // Messages after 100 do nothing and are not reposted.
                    if (progress < 100) {
                        if (progress == 0) {
                            EventLogger.logStart(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    AppManager.getInstance().active2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Messages keep being reposted while held, so the bar reaches 100 on a
                        // later tick once the flag clears.
                        if (AppManager.getInstance().holdProgress && progress >= 99) {
                            // the bar stays at 99 while the config holds it
                        } else {
                            progress++;
                        }
                        progressText.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        progressBar.setProgress(progress);
                        // Polls at multiples of 10 until ready; with 40 ms steps and readiness
                        // seen at 30, the last 70 steps take about 350 ms instead of 2800 ms, and
                        // speedUpProgress becomes 30.
                        if (progress % 10 == 0 && !adReady) {
                            if (checkNetworkReady() || AppManager.adsDisabled) {
                                stepDelay = 5;
                                speedUpProgress = progress;
                            }
                        }
                        if (progress == 50) {
                            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Clears all queued messages, logs the finish (with a fresh
                        // checkNetworkReady result if never sped up, else with the speed-up step),
                        // requests the ad and returns without reposting.
                        if (progress == 100) {
                            removeCallbacksAndMessages(null);
                            if (speedUpProgress == -1) {
                                EventLogger.logFinish(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}), checkNetworkReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                EventLogger.logFinishWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        speedUpProgress);
                            }
                            requestAd();
                            return;
                        }
                        sendEmptyMessageDelayed(MSG_PROGRESS, stepDelay);
                    }
                    break;
                // Handled by clearing MSG_FINISH again and preloading.
                case MSG_FINISH:
                    cancelFinishMessage();
                    break;
            }
        }
    };

    public final void cancelFinishMessage() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressHandler.removeMessages(MSG_FINISH);
    }

    /**
     * showAdIfResumed runs first, then the flag is set, so the onResume retry is armed even when
     * nothing was shown now.
     */
    public final void requestAd() {
        showAdIfResumed();
        adRequested = true;
    }

    public final void showAdIfResumed() {
        // Only when the base class's resumed flag is set; otherwise the onResume retry handles it.
        if (resumed) {
            // onTitle and onFinish both lead to routeByIntent; onStart2 and onWarning only call
            // super.
            AdManager.getInstance().showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                @Override
                public void onTitle(String title) {
                    super.onTitle(title);
                    routeByIntent();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    routeByIntent();
                }

                @Override
                public void onStart2() {
                    super.onStart2();
                }

                @Override
                public void onWarning(String msg) {
                    super.onWarning(msg);
                }
            });
        }
    }

    /**
     * Reuses the launch intent and retargets it with setClass, so its extras reach the next
     * screen; without the notification flag the activity just finishes.
     */
    public final void routeByIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        boolean fromNoti = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean fromAppJump = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean fromAdNoti = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (fromNoti) {
            int type = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            // Ad notification that is also an app jump: type 0 opens battery, 3 opens network
            // speed, any other type, including the -1 default, opens trash scan.
            if (fromAdNoti && fromAppJump) {
                if (type == 0) {
                    intent.setClass(this, BatteryParticularsActivity.class);
                } else if (type == 3) {
                    intent.setClass(this, NetworkSpeedActivity.class);
                } else {
                    intent.setClass(this, TrashScanActivity.class);
                }
            } else {
                // Plain notification: 2, 1, 3 and 18 each map to a screen (note 3 means battery
                // here), and any other type finishes without starting anything.
                if (type == 2) {
                    intent.setClass(this, RunningAppsActivity.class);
                } else if (type == 1) {
                    intent.setClass(this, TrashScanActivity.class);
                } else if (type == 3) {
                    intent.setClass(this, BatteryParticularsActivity.class);
                } else if (type == 18) {
                    intent.setClass(this, NetworkSpeedActivity.class);
                } else {
                    finish();
                    return;
                }
            }
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the loading screen cannot be left by the user.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void startProgress() {
        // Config value is in tens of milliseconds: the default 4 gives 40 ms a step, about 4 s for
        // a full bar before any speed-up.
        stepDelay = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 4) * 10;
        contentGroup.setVisibility(View.INVISIBLE);
        progressGroup.setVisibility(View.VISIBLE);
        // Removing pending MSG_PROGRESS first keeps a repeated call from running two chains at
        // once.
        progressHandler.removeMessages(MSG_PROGRESS);
        progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, stepDelay);
    }
}
