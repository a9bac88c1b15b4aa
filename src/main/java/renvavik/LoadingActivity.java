/*
 * Runs a timed progress screen that counts from 0 to 100 on a main-thread Handler while an ad is
 * requested, then shows the ad if one is ready and calls navigateToNext. onCreate reads two stored
 * flags to decide whether to build the screen or go to navigateToInfo, and initViews then starts
 * the ticker and the ad load. Each MSG_PROGRESS tick advances progress, logs events at fixed
 * points and reschedules itself after waitTime milliseconds. At 100 the ticker stops and proceed
 * hands off to showAdThenNavigate, whose callbacks share the navigated flag with onResume to
 * finish the hand-off.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.AdCache;
import evlenia.AppManager;
import evlenia.AdManager2;
import evlenia.AdsInitializer;
import evlenia.AppStartup;
import evlenia.ConsentChecker;
import evlenia.EventLogger;
import evlenia.EventTracker;
import evlenia.ForecastCallbacks;
import evlenia.NotifyHelper;
import evlenia.Prefs;
import evlenia.PreferenceStore2;
import evlenia.StringDecoder;

public class LoadingActivity extends AppCompatActivity {
    public static final String TEXT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Group loadingGroup;
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Created in the constructor so it exists before onCreate and can be cleared from finish and
     * onDestroy; it drives both the progress ticker and the ad reload message.
     */
    public final Handler handler;
    public int progress = 0;

    // 广告可用时的进度，-1 表示尚未记录
    public int resultCode = -1;

    /**
     * Delay in milliseconds between ticks: startProgress sets it to a config value times ten (the
     * default of 4 gives 40 ms, so 100 ticks take about 4 seconds), and it drops to 5 once an ad
     * is found.
     */
    public int waitTime = 60;

    public final int MSG_PROGRESS = 111;

    public final int MSG_CLOSE = 222;

    /**
     * Written by every isAdLoaded call; once true, later multiples of ten skip the check, so
     * resultCode keeps the first progress value at which the ad was seen.
     */
    public volatile boolean adReady = false;
    /**
     * Set by the ad callbacks; onResume reads it to continue to the next screen after returning
     * from the ad.
     */
    public volatile boolean navigated = false;
    /**
     * Set in onCreate and onResume and cleared in onStop; showAdThenNavigate skips the ad while it
     * is false.
     */
    public boolean isStarted = false;
    public boolean showAds = false;


    public LoadingActivity() {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if(msg.what == MSG_PROGRESS) {
                    if(progress < 100) {
                        // The first tick only logs which branch of the active2 config flag is in
                        // effect.
                        if(progress == 0) {
                            // 记录广告配置值
                            AppManager config = AppManager.getInstance();
                            String check = config.active2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            EventTracker.logPairC(StringDecoder.decode(new byte[]{}, new byte[]{}), check);
                        }
                        // With holdProgress set, progress stops at 99 and keeps rescheduling
                        // there, so 100 and proceed are not reached until the flag clears.
                        if (!AppManager.getInstance().holdProgress || progress < 99) {
                            progress++;
                        }
                        if(progressText != null) progressText.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(progressBar != null) progressBar.setProgress(progress);
                        // Checked only at multiples of ten; if the ad is first found at 30, the
                        // delay drops to 5 ms and the remaining 70 ticks take about 350 ms.
                        if(progress % 10 == 0 && !adReady && (isAdLoaded() || AppManager.adsDisabled)) {
                            // 广告已可用时加快进度，并记录当时的进度
                            waitTime = 5;
                            resultCode = progress;
                        }
                        if(progress == 50) {
                            EventTracker.logSingle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        if(progress == 100) {
                            // 如果已经到达100%
                            handler.removeCallbacksAndMessages(null);
                            int lastAdProgress = resultCode;
                            // -1 means no ad was seen at any multiple of ten, so the current ad
                            // state is logged instead of a progress value.
                            if (lastAdProgress == -1) {
                                EventTracker.logTripleDefaultC(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), isAdLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                EventTracker.logTripleLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), lastAdProgress);
                            }
                            proceed();
                        }else {
                            handler.sendEmptyMessageDelayed(MSG_PROGRESS, waitTime);
                        }
                    }
                }else if(msg.what == MSG_CLOSE) {
                    // loadAd also removes any further queued MSG_CLOSE, so repeated reload
                    // messages collapse into one request.
                    loadAd();
                }
            }
        };
    }

    /**
     * Views are bound before startProgress so its reset can update the text and bar; the early
     * return repeats the skip condition from onCreate.
     */
    public final void initViews() {
        loadingGroup = findViewById(R.id.wy);
        progressText = findViewById(R.id.load_progress_tv);
        progressBar = findViewById(R.id.wx);
        if (showAds && !AppManager.getInstance().adEnabled) {
            return;
        }
        startProgress();
        loadAd();
    }

    public boolean initStatusBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.abf)
                .statusBarColor(sg.bigo.ads.R.color.white)
                .statusBarDarkFont(true)
                .init();
        return false;
    }

    @Override
    public void finish() {
        try {
            if (isFinishing()) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            finishAndRemoveTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the request 888 with result 999 leads on to the next screen; other results pass
        // straight to the base class.
        if (requestCode == 888 && resultCode == 999) {
            navigateToNext();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads and startup initialisation run before the preferences are read, so they happen even
        // when the screen is skipped.
        initAds();
        AppStartup.initialize();
        boolean retainValue = (Boolean) PreferenceStore2.getInstance().get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean openVal = (boolean) Prefs.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // True only when the second flag (default true) is set and the first (default false) is
        // not, so with neither stored it is true.
        showAds = openVal && !retainValue;
        // Returning here skips the layout and the ticker entirely.
        if (showAds && !AppManager.getInstance().adEnabled) {
            navigateToInfo();
            return;
        }
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.w);
        initStatusBar();
        isStarted = true;
        initViews();
        EventLogger.logTextOnly(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(showAds));
        AdCache adCache = AdCache.getInstance();
        // A cache load is requested only when no entry under that key is already held.
        if(!adCache.hasCache(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            adCache.loadCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Intent intent = getIntent();
        logIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent == null) return;
        // A matching action restarts the ticker from zero and requests the ad again, because
        // startProgress resets progress, flags and text.
        if(TextUtils.equals(intent.getAction(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            startProgress();
            loadAd();
        }
        logIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStarted = true;
        // Returning from a shown ad with navigated set completes the move to the next screen here.
        if(navigated){
            navigateToNext();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyHelper.getInstance().notifyWithTimestamp(this, -4);
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * 去往信息页面
     */
    public final void navigateToInfo() {
        // Acts only when ConsentChecker reports no consent; otherwise nothing happens.
        boolean consentGiven = ConsentChecker.isConsentGiven();
        if(!consentGiven){
            EventTracker.logPairK(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(this, InfoActivity.class);
            startActivity(intent);
            navigated = false;
            finish();
        }
    }

    /**
     * 去往下个页面
     */
    public final void navigateToNext() {
        // navigated is cleared before finish so a later onResume does not navigate a second time;
        // nothing happens when consent is reported.
        boolean consentGiven = ConsentChecker.isConsentGiven();
        if(!consentGiven){
            Intent intent = new Intent(this, DetailActivity.class);
            startActivity(intent);
            navigated = false;
            finish();
        }
    }

    public final void loadAd(){
        AdManager2.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handler.removeMessages(MSG_CLOSE);
    }

    public final void showAdThenNavigate(){
        // Navigates at once when the activity is stopped or the ad manager is not ready. Otherwise
        // onWarning only marks navigated so onResume completes the hand-off, onTitle marks and
        // navigates at once, and onFailure navigates without marking.
        if(!isStarted || !AdManager2.getInstance().isReady()) {
            navigateToNext();
            return;
        }
        AdManager2.getInstance().showAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
            @Override
            public void onWarning(String adType) {
                super.onWarning(adType);
                navigated = true;
            }

            @Override
            public void onTitle(String adType) {
                super.onTitle(adType);
                navigated = true;
                navigateToNext();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                navigateToNext();
            }
        });
    }
    
    /**
     * Resets the flags and views, then replaces any queued tick with a single new one so two
     * tickers never run together.
     */
    public final void startProgress() {
        navigated = false;
        adReady = false;
        if(progressText != null) progressText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(progressBar != null) progressBar.setProgress(0);
        progress = 0;
        waitTime = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 4) * 10;
        if(loadingGroup != null) loadingGroup.setVisibility(View.VISIBLE);
        handler.removeMessages(MSG_PROGRESS);
        handler.sendEmptyMessageDelayed(MSG_PROGRESS, waitTime);
    }

    public final void logIntent(Intent intent){
        if(intent == null) return;
        String action = intent.getAction();
        if(TextUtils.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            EventLogger.logContainerEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else if(TextUtils.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            EventLogger.logContainerEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void proceed() {
        showAdThenNavigate();
    }

    public final boolean isAdLoaded() {
        // Besides returning the result, this call updates adReady, which the ticker's
        // multiple-of-ten check depends on.
        adReady = AdManager2.getInstance().hasAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adReady;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed so the loading screen cannot be dismissed before it navigates.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initAds() {
        AdsInitializer.Companion.getInstance().init(this);
    }
}
