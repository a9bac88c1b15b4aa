/*
 * Runs the splash screen: it preloads ad and image resources, plays a looping loading animation
 * while polling for an ad flag, then plays an end animation and navigates on. The loading phase
 * ends when AdManager reports the flag, when ads are disabled, or when the pass counter reaches a
 * configured limit. A main-looper handler re-runs waitForAd every 200 ms using REQUEST_CODE as the
 * message code, and checkAdFlag cancels both the loading animation and any pending poll once the
 * flag appears. Navigation first tries to show an ad, and the ad callbacks, or a false result when
 * ads are off, lead to TaskDetailActivity and finish(). Both the back key and the title's back
 * button open an exit dialog instead of leaving.
 */
package renvavik;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;

import evlenia.AdManager;
import evlenia.AppConfig;
import evlenia.AppManager;
import evlenia.ImageLoadHelper;
import evlenia.BaseActivity3;
import evlenia.EventLogger;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;
import evlenia.NetworkUtils;
import com.peltalio.browser.R;
import evlenia.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity6 extends BaseActivity3 {

    public static final boolean DEBUG = false;
    /**
     * Serves as the Message.what of the ad-polling messages. Its initial value 888 also matches
     * the request code checked in onActivityResult.
     */
    public static int REQUEST_CODE = 888;

    public ConstraintLayout root;

    public Group loadpoup;
    public Group endpoup;

    public LottieAnimationView loadpb;
    public LottieAnimationView endpb;

    public BaseTitle title;

    public ViewGroup adcontent;

    /**
     * Becomes true once the end popup is shown, which stops the loading animation's listener from
     * replaying it or calling onLoadSuccess again.
     */
    public boolean isSplashAnimEnd = false;
    /**
     * Counts finished loading-animation passes starting from 2, and playLoadAnim compares it
     * against the configured limit.
     */
    public int RETRY_COUNT = 2;

    /**
     * Bound to the main looper so that the polling in waitForAd runs on the UI thread.
     */
    public final Handler myHandler = new MyHandler(Looper.getMainLooper(), this);

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Preloading is started before the views are bound and the loading animation begins
        // checking the ad flag.
        initMobD();
        initIds();
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash;
    }


    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.status_bar).statusBarDarkFont(true).init();
        return false;
    }

	
    /**
     * Returns false only when ads are disabled, and in that case the caller navigates itself. A
     * true result leaves navigation to the onTitle and onFinish callbacks.
     */
    public final boolean requestAd() {
	
		if (AppManager.adsDisabled) return false;

        AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdManager.getInstance().showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new ForecastCallbacks() {
                    @Override
                    public void onTitle(String slot) {
                        super.onTitle(slot);
                        launchTaskAndFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        launchTaskAndFinish();

                    }

                    @Override
                    public void onWarning(String error) {
                        super.onWarning(error);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

        return true;
    }

    /**
     * Swaps the loading group for the end group and sets isSplashAnimEnd before the end animation
     * starts.
     */
    public final void onLoadSuccess() {
        this.loadpoup.setVisibility(View.GONE);
        this.endpoup.setVisibility(View.VISIBLE);
        this.isSplashAnimEnd = true;
        playEndAnim();
    }

    public final void playEndAnim() {
        this.endpb.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips navigation if the activity is already closing by the time the end
                // animation finishes.
                if (isFinishing()) return;
                scheduleNavigation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

        });
        this.endpb.playAnimation();
    }

    public final void showExitDialog() {
        MessageDialogFragment dialog = new MessageDialogFragment();

        Bundle bundle = new Bundle();
        // The dialog receives the integer 5 under a decoded key, and setActivity links it back to
        // this activity.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        dialog.setArguments(bundle);
        dialog.setActivity(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes navigation only for request 888 combined with result 999.
        if ((requestCode == 888) && (resultCode == 999)) {
            navigateNext();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.myHandler != null) {
            // Drops any pending polling message so that none is delivered after the activity is
            // destroyed.
            this.myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. It is consumed here so that the back key opens the exit
        // dialog and does not close the splash.
        if (keyCode == 4) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAdReady(String slot) {
        super.onAdReady(slot);
        loadBanner();
    }

    public final void loadBanner() {
	
		if (AppManager.adsDisabled) return;
		
        boolean isBunber = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The banner is shown only when the container exists, the image is available, and the
        // activity is resumed and not stopped.
        if ((this.adcontent != null) && isBunber && this.resumed && !this.stopped) {
            this.adcontent.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adcontent,
                    new BaseActivity3.ActivityRef(new WeakReference<>(this)));
        }
    }

    public final void scheduleNavigation() {
        EventLogger.logSimple(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TimerTask runs on a background thread, so after the 1000 ms delay the work is posted
        // back to the UI thread with runOnUiThread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        navigateAfterDelay();
                    }
                });
            }

            private void navigateAfterDelay() {
                if (isFinishing()) return;

                // Every branch ends in navigateNext, so after the delay navigation goes ahead
                // whatever the flag or the connectivity state.
                if (checkAdFlag() || AppManager.adsDisabled) {
                    navigateNext();
                } else {
                    Context context = getApplicationContext();
                    if (!NetworkUtils.isConnected(context)) {
                        navigateNext();
                    } else {
                        navigateNext();
                    }
                }
            }
        }, 1000L);
    }

    public final void waitForAd() {
        // Re-posts itself every 200 ms until the flag is set or ads are disabled, then completes
        // the loading phase.
        if (!checkAdFlag() && !AppManager.adsDisabled) {
            this.myHandler.sendEmptyMessageDelayed(REQUEST_CODE, 200L);
        } else {
            onLoadSuccess();
        }
    }


    public final void playLoadAnim() {
        // The pass limit is read from AppConfig, with 10 passed as the second argument.
        final int rety = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        this.loadpb.addAnimatorListener(new Animator.AnimatorListener() {


            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) return;
                // Example with rety = 10: the passes ending with RETRY_COUNT at 3 through 9 replay
                // the animation, which is seven replays. The pass that raises it to 10 forces
                // onLoadSuccess even though no ad flag has appeared.
                if (!isSplashAnimEnd) {
                    RETRY_COUNT++;
                    if (RETRY_COUNT < rety) {
                        if (checkAdFlag() || AppManager.adsDisabled) {
                            onLoadSuccess();
                        } else {
                            // Removing the queued poll before sending a new one keeps at most one
                            // polling message pending.
                            myHandler.removeMessages(REQUEST_CODE);
                            myHandler.sendEmptyMessageDelayed(SplashActivity6.REQUEST_CODE, 200L);
                            // Each replay runs a single pass, unlike the first play.
                            loadpb.setRepeatCount(0);
                            loadpb.playAnimation();
                        }
                    } else {
                        onLoadSuccess();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });

        // The first play runs three times, once plus two repeats, before onAnimationEnd fires.
        this.loadpb.setRepeatCount(2);
        this.loadpb.playAnimation();
    }

    public final void navigateNext() {
        // A finishing activity neither requests an ad nor starts the next screen.
        if (isFinishing()) return;
        if (!requestAd()) {
            launchTaskAndFinish();
        }
    }

    public final void launchTaskAndFinish() {
        // Finishing right after starting TaskDetailActivity removes the splash from the back
        // stack.
        TaskDetailActivity.start(this, 5, "", true, null);
        finish();
    }

    public final boolean checkAdFlag() {
        boolean has = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // As a side effect, a set flag stops the loading animation and clears any pending poll, so
        // callers need no cleanup of their own.
        if (has) {
            this.loadpb.cancelAnimation();
            this.myHandler.removeMessages(REQUEST_CODE);
        }
        return has;
    }

    public final void initMobD() {
	
		// With ads disabled, nothing is preloaded.
		if (AppManager.adsDisabled) return;
		
        ImageLoadHelper.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void initIds() {
        this.root = ((ConstraintLayout) findViewById(R.id.root_roo));
        this.adcontent = ((ViewGroup) findViewById(R.id.ad_container));
        this.title = ((BaseTitle) findViewById(R.id.title));
        this.loadpb = ((LottieAnimationView) findViewById(R.id.loadpb));
        this.endpb = ((LottieAnimationView) findViewById(R.id.endpb));
        this.loadpoup = ((Group) findViewById(R.id.load_popup));
        this.endpoup = ((Group) findViewById(R.id.end_popup));

        // The title's back button opens the same exit dialog as the back key.
        this.title.setTitle(getString(R.string.splash_title), false);
        this.title.setBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onExitClick(view);
            }
        });
        // The loading animation starts only after every view has been bound, because its listener
        // touches loadpb, loadpoup and endpoup.
        playLoadAnim();
    }


    private void onExitClick(View v) {
        showExitDialog();
    }

    /* Re-checks the ad state each time the polling message arrives. */
    public static class MyHandler extends Handler {
        /**
         * A weak reference keeps a queued message from holding the activity in memory.
         */
        public final WeakReference<SplashActivity6> ref;

        public MyHandler(@NonNull Looper looper, SplashActivity6 activity) {
            super(looper);
            this.ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REQUEST_CODE messages trigger a poll of the ad state.
            if (msg.what == SplashActivity6.REQUEST_CODE) {
                this.ref.get().waitForAd();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
