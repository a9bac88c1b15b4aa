/*
 * Runs a loading screen that plays a Lottie animation and cycles the loading text while an ad
 * preloads, then shows the ad or leaves. initViews starts a 200 ms text ticker on the main-looper
 * handler, reads a maximum play count, hooks the animation's end and starts the preload. Each end
 * either replays while polling for readiness or moves on to handleAdResult. handleAdResult
 * finishes at once when ads are disabled; otherwise it asks AdManager to show, and the finish
 * callback goes through startNext to a configured activity started for result. The handler holds
 * the activity weakly and is emptied in onDestroy.
 */
package renvavik;

import evlenia.AppManager;

import android.animation.Animator;
import android.content.Intent;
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

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;

import evlenia.ImageLoadHelper;
import evlenia.AdManager;
import evlenia.AppConfig;
import evlenia.DeviceUtils;
import evlenia.BaseActivity3;
import evlenia.EventLogger;
import evlenia.EventTracker;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;
import evlenia.NetworkUtils;
import com.peltalio.browser.R;
import evlenia.StringDecoder;

import java.lang.ref.WeakReference;

public class SplashActivity8 extends BaseActivity3 {
    public ViewGroup adContainer;
    public BaseTitle titleBar;
    public TextView loadingText;
    public LottieAnimationView loadingAnimation;
    public int playCount = 0; // 动画播放次数计数器
    /**
     * Used both as the handler's text-tick message code and as the request code for the next
     * activity, so handleMessage and onActivityResult each match on it.
     */
    public static final int REQUEST_NEXT = 888;
    public static final int RESULT_EXIT = 999;
    public static int MSG_RETRY = 777;
    /**
     * Static, so the text phase carries over between instances of this screen; each tick adds one
     * before taking it modulo 3.
     */
    public static long tickCounter = 1;
    /**
     * Runs on the main looper so its messages can touch views; the activity is held only weakly
     * inside it.
     */
    public final Handler handler = new SplashHandler(
            Looper.getMainLooper(),
            this
    );

    @Override
    public void onInit(Bundle bundle) {
        // Logs the screen view before the views are built and the ad preload starts.
        EventLogger.logScreen(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initViews();
    }

    /**
     * 检查广告是否加载完成
     */
    public final boolean checkAdReady() {
        // When the ad is ready this also stops the loading animation and drops any pending retry
        // poll, so callers need not do either.
        boolean ready = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ready) {
            loadingAnimation.cancelAnimation();
            handler.removeMessages(MSG_RETRY);
        }
        return ready;
    }

    /**
     * 配置状态栏
     */
    @Override
    public boolean enableImmersion() {
        boolean isDarkMode = DeviceUtils.isDarkMode(this);
        // Navigation bar icons are dark only in light mode, while status bar text is always dark.
        ImmersionBar.with(this)
                .titleBar(R.id.status_bar_view)
                .navigationBarDarkIcon(!isDarkMode)
                .statusBarDarkFont(true)
                .init();
        return false;
    }
    /**
     * 初始化视图
     */
    public final void initViews() {
        adContainer = (ViewGroup) findViewById(R.id.ad_container);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTextColor(R.color.title_text);
        titleBar.setIconResource(R.drawable.title_icon);
        titleBar.setTitle(getString(R.string.splash_title), false);
        titleBar.setBackClickListener(this::onTitleBarClick);

        loadingText = findViewById(R.id.loading_text);
        loadingAnimation = findViewById(R.id.loading_animation);
        // 🔥 在播放动画前就发送消息
        handler.sendEmptyMessageDelayed(REQUEST_NEXT, 200);

        // Read from config with 2 as the default; with 2, the first end checks for the ad and the
        // second goes to handleAdResult whether or not the ad is ready.
        final int maxPlayCount = AppConfig.getInstance().getInt2(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 2);

        loadingAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End events that arrive after finish() has started are ignored, so no further
                // play or ad handling happens.
                if (isFinishing()) return;

                playCount++;

                if (playCount < maxPlayCount) {
                    // 继续播放动画

                    if (checkAdReady() || AppManager.adsDisabled) {
                        // 广告已加载完成，停止继续播放，处理广告逻辑
                        handleAdResult();
                    } else {
                        // 广告未准备好，继续播放直到准备好
                        handler.removeMessages(MSG_RETRY);
                        // Removing first keeps at most one retry poll pending; scheduleRetry then
                        // keeps polling every 200 ms.
                        handler.sendEmptyMessageDelayed(MSG_RETRY, 200);
                        // A repeat count of 0 plays the animation one more time, so another end
                        // event arrives and playCount advances.
                        loadingAnimation.setRepeatCount(0);
                        loadingAnimation.playAnimation();
                    }
                } else {
                    // 达到最大播放次数，停止播放
                    handleAdResult();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The preload starts only after the end listener is attached.
        requestRootAccess();
    }

    public final void requestRootAccess()
    {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理广告结果
     */
    public final void handleAdResult() {
        if (AppManager.adsDisabled) {
            // With ads disabled there is nothing to show, so the splash just finishes.
            closeActivity();
        } else {
            boolean ready = checkAdReady();
            // Logs one of two labels depending on readiness, then tries to show the ad either way.
            EventLogger.logResult(StringDecoder.decode(new byte[]{}, new byte[]{}), ready ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            registerAdCallback2();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_EXIT from the activity started in launchNextActivity closes this one; other
        // results leave it open.
        if (requestCode == REQUEST_NEXT && resultCode == RESULT_EXIT) {
            closeActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending ticker and retry message, which stops both 200 ms
            // loops.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 关闭当前Activity
     */
    public final void closeActivity() {
        // Guards against a second finish() when several paths close the screen.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * 开始下一步操作
     */
    public final void startNext() {
        AppManager.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without a network connection the next activity is skipped and the splash just finishes.
        if (NetworkUtils.isConnected(this)) {
            launchNextActivity();
        } else {
            closeActivity();
        }
    }

    @Override
    public void onAdReady(String adInfo) {
        super.onAdReady(adInfo);
        // When the ad layer reports ready, a banner is tried in adContainer.
        loadBannerAd();
    }

    /**
     * 处理返回键 - 弹出退出确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user must confirm leaving in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出确认对话框
     */
    public final void showExitDialog() {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        // The dialog arguments carry the int 7 under a decoded key, and setActivity hands the
        // dialog this activity.
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        dialog.setArguments(args);
        dialog.setActivity(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Drives the loading text ticker and the ad retry poll; the weak reference lets the activity
     * be collected while messages are still queued.
     */
    public static class SplashHandler extends Handler {
        public final WeakReference<SplashActivity8> activityRef;

        public SplashHandler(@NonNull Looper looper, @NonNull SplashActivity8 activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == RESULT_EXIT) {
                activityRef.get().requestRootAccess();
            } else if (msg.what == REQUEST_NEXT) {
                TextView textView = activityRef.get().loadingText;
                if (textView == null) return;
                // 切换文字
                tickCounter++;

                // Phase 0, 1 or 2 picks one of three suffixes after the loading string; starting
                // from tickCounter 1, the first tick gives 2, then 0, then 1.
                long idx = tickCounter % 3;
                if (idx == 0) {
                    activityRef.get().loadingText.setText(activityRef.get().getString(R.string.loading) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (idx == 1) {
                    activityRef.get().loadingText.setText(activityRef.get().getString(R.string.loading) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (idx == 2) {
                    activityRef.get().loadingText.setText(activityRef.get().getString(R.string.loading) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 每200ms发送一个消息
                sendEmptyMessageDelayed(REQUEST_NEXT, 200);
            } else if (msg.what == MSG_RETRY) {
                // Retry messages go to scheduleRetry, which reposts itself until the ad is ready
                // or ads are off.
                activityRef.get().scheduleRetry();
            }
        }
    }

    /**
     * 手动注册广告回调监听
     */
    public final void registerAdCallback2() {
        // Acts only while the activity is resumed; otherwise nothing is shown, and no callback
        // from here will close or advance the screen.
        if (resumed) {
            // onTitle closes the splash, while onFinish goes on to the next screen through
            // startNext.
            AdManager.getInstance().showOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                @Override
                public void onTitle(String title) {
                    super.onTitle(title);
                    closeActivity();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    startNext();
                }
            });
        }
    }

    /**
     * 重试加载广告数据
     */
    public final void scheduleRetry() {
        if (checkAdReady() || AppManager.adsDisabled) {
            handleAdResult();
        } else {
            handler.sendEmptyMessageDelayed(MSG_RETRY, 200);
        }
    }

    public final void launchNextActivity() {
        // A null target class means there is nowhere to go, so the splash closes instead.
        Class<?> cls = AppConfig.getInstance().getTargetClass();

        if (cls != null) {
            try {
                Intent intent = new Intent(this, cls);
                startActivityForResult(intent, REQUEST_NEXT);
            } catch (Exception e) {
                // A failure to start the activity is only printed, and the splash stays open.
                e.printStackTrace();
            }
        } else {
            closeActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading_bridge;
    }

    /**
     * 处理标题栏点击事件
     */
    private void onTitleBarClick(View v) {
        showExitDialog();//弹出退出确认框
    }

    /**
     * 加载banner广告
     */
    public final void loadBannerAd() {
        // Nothing is loaded when ads are disabled.
        if (AppManager.adsDisabled) return;

        boolean isReady = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The banner is shown only when the container exists, ImageLoadHelper reports the image
        // present, and the activity is resumed and not stopped.
        if (adContainer != null && isReady && resumed && !stopped) {
            EventTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            adContainer.setVisibility(View.VISIBLE);
            // The loader gets the activity through a weak reference wrapped in ActivityRef.
            ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), adContainer, new ActivityRef(new WeakReference<>(this)));
        }
    }
}
