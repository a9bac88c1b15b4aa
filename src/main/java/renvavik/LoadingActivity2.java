/*
 * Runs a timed loading screen that counts a progress bar from 0 to 100 on the main thread while an
 * ad is preloaded, then either shows the ad or closes. onInit reads the launch intent, then
 * initViews starts the tick chain and the preload. The Handler reschedules itself every
 * progressDelay milliseconds and shortens that delay once checkAdReady reports an ad. At 100 it
 * logs how the load ended and hands off to onProgressComplete, which closes directly when ads are
 * off or goes through showAdOrFinish. Every exit path funnels into finish, and the completed flag
 * lets onResume close the page when the user comes back from the ad.
 */
package renvavik;

import evlenia.AppManager;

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
import com.peltalio.browser.R;

import evlenia.AdManager;
import evlenia.AppConfig;
import evlenia.BaseActivity3;
import evlenia.EventTracker;
import evlenia.ForecastCallbacks;
import evlenia.StringDecoder;

public class LoadingActivity2 extends BaseActivity3 {

    /**
     * Current percentage shown, raised by at most one per MSG_PROGRESS tick and kept within 0 to
     * 100.
     */
    public int progress = 0;
    public final int MSG_PROGRESS = 666;
    public final int MSG_RESET = 999;
    public TextView progressText;
    public ProgressBar progressBar;
    public boolean active = false;
    public Group contentGroup;
    public Group progressGroup;
    /**
     * Stays at -1 when no ad was found ready before 100. Otherwise it holds the multiple of 10 at
     * which the tick delay was shortened, and it picks which finish event is logged.
     */
    public int readyProgress = -1;
    public boolean hasUrlExtra;
    public String url;
    /**
     * Cached result of the last checkAdReady call. Once it is true, the handler stops polling
     * AdManager.
     */
    public volatile boolean adReady = false;
    public boolean completed = false;
    /**
     * Milliseconds between ticks. startProgress sets it from config times ten, and it drops to 5
     * once an ad is ready or ads are disabled.
     */
    public int progressDelay = 60;
    public static final String EMPTY = "";

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.top_bar).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        readIntent();
        initViews();
    }

    /**
     * Marks a config flag before closing. The ad error callback uses this path.
     */
    public final void finishAfterNotify() {
        AppConfig.getInstance().markFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        closePage();
    }

    public final boolean checkAdReady() {
        adReady = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adReady;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed so loading can't be left early, while other keys get the
        // default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        try {
            // The isFinishing guard makes repeated calls from onResume, ad callbacks and
            // onActivityResult harmless. active drops to false before the real finish.
            if (isFinishing()) return;
            active = false;
            super.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only this exact request and result code pair closes the page, and every result still
        // reaches the base class.
        if (requestCode == 888 && resultCode == 999) {
            closePage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler never updates views of a destroyed activity.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // completed is set right after the hand-off, so coming back to this screen after the ad
        // closes it instead of leaving it stuck at 100%.
        if (completed) {
            closePage();
        }
    }

    public final void initViews() {
        active = true;
        contentGroup = findViewById(R.id.content_group);
        progressGroup = findViewById(R.id.progress_group);
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress_bar);

        // Views must be bound before startProgress, since it toggles the groups and every tick
        // writes to progressText and progressBar.
        startProgress();
        preloadAd();
    }

    public final void readIntent() {
        Intent intent = getIntent();
        // Without an intent hasUrlExtra stays false, so no url events are tracked later.
        if (intent == null) return;
        hasUrlExtra = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (hasUrlExtra) {
            url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventTracker.trackExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        }
    }

    public final void preloadAd() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clears any queued MSG_RESET so a preload just started is not repeated.
        progressHandler.removeMessages(MSG_RESET);
    }

    public final void onProgressComplete() {
        if (hasUrlExtra) {
            EventTracker.trackResult(StringDecoder.decode(new byte[]{}, new byte[]{}), adReady ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        }
        if (AppManager.adsDisabled) {
            closePage();
        } else {
            showAdOrFinish();
        }
        completed = true;
    }

    public final void startProgress() {
        // The config value defaults to 4, giving 40 ms per tick, or about 4 seconds for 100 ticks
        // before any speed-up.
        progressDelay = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 4) * 10;
        contentGroup.setVisibility(View.INVISIBLE);
        progressGroup.setVisibility(View.VISIBLE);
        // Removing pending ticks first keeps a second call from running two chains at once.
        progressHandler.removeMessages(MSG_PROGRESS);
        progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, progressDelay);
    }

    private final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    if (progress < 100) {
                        // Only the first tick sees 0, because progress always rises from 0 on that
                        // tick, so the start event fires once.
                        if (progress == 0) {
                            EventTracker.trackStart(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().active2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // With holdProgress set, progress stops at 99 and the chain keeps
                        // rescheduling without reaching 100. Completion then waits until the flag
                        // is cleared.
                        if (!AppConfig.getInstance().holdProgress || progress < 99) {
                            progress++;
                        }
                        progressText.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        progressBar.setProgress(progress);
                        // Once ready, run the remaining progress with a short delay
                        if (progress % 10 == 0 && !adReady && (checkAdReady() || AppManager.adsDisabled)) {
                            // Polling happens only at multiples of 10 and stops once adReady is
                            // true. For example, ready at 30 leaves 70 ticks at 5 ms, about 350
                            // ms.
                            progressDelay = 5;
                            readyProgress = progress;
                        }
                        if (progress == 50) {
                            EventTracker.trackMilestone(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        if (progress == 100) {
                            // Clears everything queued, including MSG_RESET, so no further tick
                            // runs after the hand-off.
                            progressHandler.removeCallbacksAndMessages(null);
                            // -1 means the ad never became ready during polling, so the finish
                            // event carries a fresh readiness check instead of a percentage.
                            if (readyProgress == -1) {
                                EventTracker.trackLoadFinished(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), checkAdReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                EventTracker.trackLoadFinishedAt(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), readyProgress);
                            }
                            onProgressComplete();
                        } else {
                            progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, progressDelay);
                        }
                    }
                    break;
                case MSG_RESET:
                    preloadAd();
                    break;
            }
        }
    };

    public final void showAdOrFinish() {
        // When the screen is not resumed, the ad is skipped and the page just finishes.
        if (resumed) {
            AdManager.getInstance().showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                @Override
                public void onTitle(String url) {
                    super.onTitle(url);
                    // Either callback ends the page, and the error path also marks the config flag
                    // first.
                    finish();
                }

                @Override
                public void onError() {
                    super.onError();
                    finishAfterNotify();
                }
            });
        } else {
            finish();
        }
    }

    public final void closePage() {
        finish();
    }
}
