/*
 * Runs a gated prompt flow. requestPrompt counts calls and, on the configured attempt, offers a
 * confirmation dialog; confirming starts showPrompt. showPrompt shows a loading dialog, arms a
 * timeout, and either calls startRequest at once or loads content first. When shown content
 * reports its title while loading, finish dismisses the loading dialog, shows a CountdownDialog
 * and calls the done callback. State lives in public fields, and activity is the one last passed
 * to requestPrompt.
 */
package evlenia;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

/**
 * 提示控制器
 */
public class PromptController {
    public static final String PROMPT_KEY = cc.rrwsrrtt(new byte[]{}, new byte[]{});

    /**
     * MSG_TIMEOUT is sent from showPrompt after the configured delay, and MSG_FINISH is sent 300
     * ms after onTitle.
     */
    public static final int MSG_TIMEOUT = 1;

    public static final int MSG_FINISH = 2;

    public boolean enabled; // 是否启用提示
    public int maxAttempts; // 最大尝试次数
    public int attemptCount; // 当前尝试次数
    public CountdownDialog consentHelper; // 结束后显示的弹窗
    public DoneCallback doneCallback; // 完成回调
    public boolean loading; // 是否正在加载
    public LoadingDialogFragment dialog; // 加载对话框
    public boolean retryPending; // 加载是否已超时
    public FragmentActivity activity;

    public static PromptController instance;

    public static PromptController getInstance() {
        if (instance == null) {
            synchronized (PromptController.class) {
                instance = new PromptController();
            }
        }
        return instance;
    }

    public PromptController() {
        // enabled is true only for a stored value of exactly 1, so the default 0 leaves it false;
        // maxAttempts defaults to 1.
        enabled = AppSettings.getInstance().getInt2(cc.rrwsrrtt(new byte[]{}, new byte[]{}), 0) == 1;
        maxAttempts = AppSettings.getInstance().getInt2(cc.rrwsrrtt(new byte[]{}, new byte[]{}), 1);
    }


    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIMEOUT:
                    // showPrompt clears this flag on each new attempt. Without an activity the
                    // notice and the dismissal are skipped, but the flag is still set.
                    retryPending = true;
                    if (activity != null) {
                        Notifier.show(AppRes.string.prompt_timeout);
                        if (dialog != null)
                            dialog.dismissAllowingStateLoss();// 消除弹窗
                    }
                    break;
                case MSG_FINISH:
                    finish();
                    break;
            }
        }
    };

    /**
     * 结束加载状态
     */
    public final void finish() {
        if (null != dialog)
            dialog.dismissAllowingStateLoss();
        // The CountdownDialog is built on the first finish and reused after that, so its listener
        // is attached only once.
        ensureConsentHelper();
        if (activity != null && consentHelper != null) {
            consentHelper.show(activity.getSupportFragmentManager(), "");
        }
        if (doneCallback != null) {
            doneCallback.onDone();
        }
    }

    /**
     * 确保弹窗已创建
     */
    public final void ensureConsentHelper() {
        if (consentHelper == null) {
            consentHelper = new CountdownDialog();
            try {
                consentHelper.setListener(new CountdownDialog.Listener() {
                    @Override
                    public void onPrimary() {
                        showPrompt();
                    }

                    @Override
                    public void onSecondary() {

                    }

                    @Override
                    public void onTertiary() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求提示信息
     *
     * @param screenName 屏幕名称
     * @param fa         像这种情况，会经常需要 传入一个 Activity 这样才能正常完成UI 相关设置。
     */
    public void requestPrompt(String screenName, FragmentActivity fa) {
        // The activity is stored before any early return, so even a gated call replaces the
        // activity used later by showPrompt and finish.
        activity = fa;
        if (AppSettings.appInstance == null) return;

        if (AppSettings.promptsDisabled) return;

        if (FeatureFlags2.isFlagSet(2)) return;

        // 首次调用只标记为就绪，不显示
        if (!AppSettings.getInstance().ready) {
            AppSettings.getInstance().ready = true;
            return;
        }

        // The confirmation dialog appears only on the call where the count equals maxAttempts;
        // later calls keep counting past it and show nothing. With the default of 1 and ready
        // already true, the first counted call shows it.
        attemptCount++;
        if (attemptCount == maxAttempts) {
            final TimeoutDialogFragment tf = new TimeoutDialogFragment();
            tf.show(fa.getSupportFragmentManager(), "");
            tf.setListener(new TimeoutDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showPrompt();
                }
            });
        }
    }


    /**
     * 显示提示信息
     */
    public final void showPrompt() {
        if (null == dialog) {
            dialog = new LoadingDialogFragment();
        }
        if (null != activity && null != dialog)
            dialog.show(activity.getSupportFragmentManager(), "");
        // The setting is in seconds with a default of 8, which gives 8000 ms both for the
        // MSG_TIMEOUT delay and for the load limit below.
        int timeout = AppSettings.getInstance().getInt2(cc.rrwsrrtt(new byte[]{}, new byte[]{}), 8);

        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeout * 1000);
        retryPending = false;
        loading = false;
        // When content is available no load happens, and the queued MSG_TIMEOUT stays pending
        // until a startRequest callback removes it or it fires.
        if (hasConsent()) {
            Tracker.getInstance().track(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            startRequest();
        } else {
            final String p = cc.rrwsrrtt(new byte[]{}, new byte[]{});
            AdManager.getInstance().load(p, false, timeout * 1000L, new AdLoadCallback() {
                @Override
                public void onFailedToLoad(String adName) {
                    super.onFailedToLoad(adName);
                    // A failed load leaves the loading dialog and the pending timeout in place, so
                    // MSG_TIMEOUT later dismisses the dialog and shows the notice.
                    loading = false;
                }

                @Override
                public void onLoaded(String adName) {
                    super.onLoaded(adName);// 消除一下
                    if (dialog != null)
                        dialog.dismissAllowingStateLoss();
                    // Cancelling the timeout here keeps a successful load from later raising the
                    // timeout notice.
                    handler.removeMessages(MSG_TIMEOUT);
                    startRequest();
                }
            });
        }

    }

    /**
     * 完成回调
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * 设置完成回调
     */
    public void setDoneCallback(DoneCallback doneCallback) {
        this.doneCallback = doneCallback;
    }

    /**
     * 获取完成回调
     */
    public DoneCallback getDoneCallback() {
        return doneCallback;
    }

    /**
     * 启动请求
     */
    public void startRequest() {
        final String p = cc.rrwsrrtt(new byte[]{}, new byte[]{});
        AdManager.getInstance().show(p, false, new ForecastCallbacks() {
            @Override
            public void onStart2() {
                super.onStart2();
                loading = true;
            }

            @Override
            public void onWarning(String errorMsg) {
                super.onWarning(errorMsg); // 失败后也直接消除
                if (dialog != null)
                    dialog.dismissAllowingStateLoss();
                // A warning only dismisses the dialog and cancels the timeout; it does not post
                // MSG_FINISH itself.
                handler.removeMessages(MSG_TIMEOUT);
            }

            @Override
            public void onTitle(String adName) {
                super.onTitle(adName);
                // finish is posted only if onStart2 has set loading and onFinish has not yet
                // cleared it, and it runs through the handler after 300 ms.
                if (loading) {
                    handler.sendEmptyMessageDelayed(MSG_FINISH, 300);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
            }

        });
    }

    /**
     * 检查是否可直接开始请求
     */
    public final boolean hasConsent() {
        // A true result lets showPrompt skip the load step and call startRequest directly.
        AdManager am = AdManager.getInstance();
        return am.isAvailable(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
    }
}
