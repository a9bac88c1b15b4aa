/*
 * Runs the splash flow: onInit preloads, records whether the app was launched before, then opens
 * CountdownActivity for a result. RESULT_PLAY starts a Lottie animation and RESULT_SKIP goes
 * straight to WelcomeActivity. Each time the animation ends it either leaves (ads disabled,
 * AdManager key present, no network, or replay limit reached) or replays and posts MSG_ADVANCE.
 * MSG_ADVANCE goes to scheduleAdvance, which repolls every 200 ms until the key appears or config
 * stops it. Every exit goes through openMainActivity.
 */
package renvavik;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.AdManager;
import evlenia.BaseActivity3;
import evlenia.EventLogger;
import evlenia.NetworkUtils;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.AppManager;
import evlenia.StringDecoder;

import java.lang.ref.WeakReference;

public class SplashActivity3 extends BaseActivity3 {

    /**
     * Counts animation plays that ended without leaving, compared against progressMax.
     */
    public int progress = 0;
    public LottieAnimationView splashAnimation;
    public static int MSG_ADVANCE = 777;
    /**
     * Stored value from before this launch, so it is false only on the first launch.
     */
    public boolean launchedBefore = false;
    /**
     * Equals Activity.RESULT_CANCELED, so backing out of CountdownActivity also opens the main
     * screen.
     */
    public static final int RESULT_SKIP = 0;
    public static final int RESULT_PLAY = 1;
    public static final int REQUEST_SETUP = 10;

    /**
     * Holds the activity weakly so queued messages do not keep it reachable; onDestroy also clears
     * the queue.
     */
    public static class WeakActivityHandler extends Handler {
        public final WeakReference<SplashActivity3> activityRef;
        public WeakActivityHandler(@NonNull Looper looper, SplashActivity3 activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ADVANCE) {
                activityRef.get().scheduleAdvance();
            }
        }
    }

    public final Handler handler = new WeakActivityHandler(Looper.getMainLooper(), this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        preloadAd();
        readLaunchFlag();
        EventLogger.logParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(launchedBefore));
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this)
                .titleBar(R.id.top_bar)
                .statusBarDarkFont(true)
                .init();

        return false;
    }

    public final void openSetupActivity() {
        Intent intent = new Intent(this, CountdownActivity.class);
        startActivityForResult(intent, REQUEST_SETUP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than RESULT_PLAY and RESULT_SKIP, such as RESULT_OK (-1), do nothing.
        if (requestCode == REQUEST_SETUP) {
            if (resultCode == RESULT_PLAY) {
                playAnimation();
            } else
                if (resultCode == RESULT_SKIP) {
                openMainActivity();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void readLaunchFlag() {
        // The old value is read before true is written, so only the first launch logs false.
        this.launchedBefore = (boolean) Prefs.getValue(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Prefs.putValue(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        openSetupActivity();
    }

    public final void scheduleAdvance() {
        // Leaves when the key is present, ads are disabled, or the config flag is false; an unset
        // flag defaults to false, so then it leaves at once.
        if (checkAdLoaded() || AppManager.adsDisabled || !AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            EventLogger.logExit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            openMainActivity();
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_ADVANCE, 200);
    }

    public final boolean checkAdLoaded() {
        // If present, pending polls and the animation are cancelled so neither keeps running.
        boolean keyExist = AdManager.getInstance().hasKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (keyExist) {
            handler.removeMessages(MSG_ADVANCE);
            splashAnimation.cancelAnimation();
        }
        return keyExist;
    }

    public final void playAnimation() {
        splashAnimation = findViewById(R.id.splash_animation);
        splashAnimation.playAnimation();
        // Total plays allowed: with the default 3, ends one and two replay and the third leaves.
        int progressMax = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        splashAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                if (AppManager.adsDisabled) {
                    openMainActivity();
                } else
                    if (checkAdLoaded()) {
                    EventLogger.logExit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    openMainActivity();
                } else if (!NetworkUtils.isConnected(SplashActivity3.this.getApplicationContext())) {
                    EventLogger.logExit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    openMainActivity();
                } else {
                    progress++;
                    if (progress < progressMax) {
                        // Removing before sending keeps one MSG_ADVANCE pending, and repeat count
                        // 0 makes each replay end once and return here.
                        handler.removeMessages(MSG_ADVANCE);
                        handler.sendEmptyMessageDelayed(MSG_ADVANCE, 200);
                        splashAnimation.setRepeatCount(0);
                        splashAnimation.playAnimation();
                    } else {
                        EventLogger.logExit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        openMainActivity();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be left by the user.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void openMainActivity() {
        clearStackAndOpen(WelcomeActivity.class);
    }

    public final void preloadAd() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
