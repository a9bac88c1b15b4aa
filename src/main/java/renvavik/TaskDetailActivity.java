/*
 * Shows a task-completion page: it reads the task type and related extras from the launching
 * intent, fills either a result panel or an upgrade panel, lists further tasks the user can
 * launch, and places a native ad whose position depends on the task type. onInit runs its steps in
 * a fixed order. The view model comes first because parseIntent builds the task list through it,
 * then views are bound so loadAd finds its container, then the ad is requested and a page event is
 * logged with the ad flags. After an interstitial is dismissed, refreshAndOpen reloads the native
 * ad and may open a recommended screen. Back presses go through onBack, which picks home or a
 * result screen.
 */
package renvavik;

import evlenia.AppManager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.TaskInfoBean;
import com.manage.file.widget.BaseTitle;
import com.manage.file.widget.PageNotifyPermissionGuideView;

import evlenia.AppConfig;
import evlenia.TaskLauncher;
import evlenia.StringDecoder;
import evlenia.DensityUtils;
import evlenia.NativeEngine;
import evlenia.NativePlatform;
import evlenia.TaskCompleteViewModel;
import evlenia.NativeAdSpec;
import evlenia.BroadcastHelper;
import com.peltalio.browser.R;
import evlenia.NativeKey;
import evlenia.NativeSettings;
import evlenia.EventReporter;
import evlenia.RecommendHelper;
import evlenia.NewsPager;
import evlenia.NativeLibraryConfig;
import evlenia.srser;
import evlenia.Prefs;
import evlenia.BaseActivity3;
import evlenia.AdManager;
import evlenia.ImageLoadHelper;
import evlenia.RecyclerItemClickListener;
import evlenia.ForecastCallbacks;
import evlenia.NativeSettings2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailActivity extends BaseActivity3 {
    /**
     * Extra keys written by start and read back by parseIntent, so both sides stay in step through
     * these shared constants.
     */
    public static final String KEY_TASK_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FILE_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ImageView taskIcon;
    public TextView tipText;
    public BaseTitle baseTitle;
    public PageNotifyPermissionGuideView permissionGuideView;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    /**
     * Set in onInit before parseIntent runs, which calls createTaskInfo on it; moving that line
     * later would leave it null there.
     */
    public TaskCompleteViewModel viewModel;
    public String pageSource;
    public NewsPager newsPager;
    /**
     * Is -1 when the intent carries no task-type extra; it selects the ad position, page source,
     * panel layout and title.
     */
    public int taskType;
    public final String logTag = TaskDetailActivity.class.getSimpleName();
    public ViewGroup adContainer;
    /**
     * The same list instance is handed to the adapter, and click positions index into it, so it
     * must not be replaced after initViews.
     */
    public List<TaskInfoBean> taskList = new ArrayList<>();
    /**
     * parseIntent overwrites the empty default with the extra, which is null when the extra is
     * absent; type 18 shows it as the upgrade tip text.
     */
    public String fileSize = "";
    /**
     * Refreshed by every loadAd call that gets past the global ads-disabled check; onInit logs it
     * right after the first load.
     */
    public boolean adAvailable;
    /**
     * Holds the string delivered to WeakAdListener.onWarning; onDestroy passes it to
     * cancelRequest.
     */
    public String adSlot;
    /**
     * Set from AdManager.hasFlag in checkInterstitialAd; onInit logs whatever value it holds at
     * that moment.
     */
    public boolean adShown = false;
    public boolean fromExternal = false;
    public boolean fromNotification = false;
    public boolean recordTime = false;
    public String sourceTag;
    /**
     * True from the interstitial's onWarning callback until its onDismiss callback.
     */
    public boolean interstitialShowing = false;
    public boolean autoStart = false;
    public boolean handled = false;

    /**
     * Keeps only a weak reference, so a native-ad callback that arrives after the activity is gone
     * neither keeps it in memory nor touches it; each callback checks get() for null first.
     */
    public static class WeakAdListener extends ForecastCallbacks {
        public WeakReference<TaskDetailActivity> activityRef;

        public WeakAdListener(WeakReference<TaskDetailActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void onWarning(String error) {
            super.onWarning(error);
            if (activityRef.get() != null) {
                // Records the received string so the request can be cancelled in onDestroy.
                activityRef.get().setAdSlot(error);
            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            if (activityRef.get() != null) {
                activityRef.get().onAdFlowFinished();
            }
        }
    }

    /**
     * Filled by TaskLauncher.findTask and null when no entry exists for the type; it decides which
     * panel initViews shows and is removed from taskList.
     */
    @Nullable
    public TaskInfoBean currentTask;

    /**
     * Same as the full overload with autoStart false.
     */
    public static void start(Context context, int taskType, String fileSize, boolean fromExternal, String sourceTag) {
        start(context, taskType, fileSize, fromExternal, sourceTag, false);
    }

    /**
     * Builds an explicit intent carrying task type, file size, source tag and auto-start flag as
     * extras for parseIntent to read.
     */
    public static void start(Context context, int taskType, String fileSize, boolean fromExternal, String sourceTag, boolean autoStart) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(KEY_TASK_TYPE, taskType);
        intent.putExtra(KEY_FILE_SIZE, fileSize);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTag);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), autoStart);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(TaskCompleteViewModel.class);
        parseIntent();
        // Reads taskType, currentTask and taskList, so it must follow parseIntent.
        initViews();
        // Must follow initViews: before that adContainer is null and loadAd would only update
        // adAvailable without showing anything.
        loadAd();
        // The two calls differ only in the last argument, which is an empty string when no source
        // tag was passed and the tag otherwise.
        if (sourceTag == null)
            EventReporter.logQuintupleB(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pageSource, adAvailable ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adShown ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        else
            EventReporter.logQuintupleB(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pageSource, adAvailable ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adShown ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTag);

        // notifyEnabled is true only when the config value equals 1; a missing key defaults to 1
        // and so gives true.
        notifyEnabled = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1) == 1;
    }

    @Override
    public boolean enableImmersion() {
        // Styles the status bar here with dark icons, uses the status_bar view as the title-bar
        // spacer and does not fit system windows, then returns false.
        ImmersionBar.with(this)
                .titleBar(R.id.status_bar)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        return false;
    }

    /**
     * Asks ImageLoadHelper whether anything exists for the position chosen from taskType.
     */
    public final boolean isAdAvailable() {
        String adPosition = getAdPosition();
        return ImageLoadHelper.getInstance().exists(adPosition);
    }

    public final void loadAd() {
        // Returning here skips the adAvailable update, so it keeps its previous value, false on
        // first use.
        if (AppManager.adsDisabled) return;
        String adPosition = getAdPosition();
        adAvailable = isAdAvailable();
        // All three must hold: container bound, content present and the activity resumed;
        // otherwise nothing is shown, and later calls from refreshAndOpen or onTitle try again.
        if (adContainer != null && adAvailable && resumed) {
            adContainer.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().loadImage(adPosition, adContainer, new WeakAdListener(new WeakReference<TaskDetailActivity>(this)));
        }
    }

    /**
     * Any type without a case, including -1 and 30, keeps the default position decoded first.
     * Types 26 to 29 and 31 to 33 take their position from trbews() on a per-type object.
     */
    public final String getAdPosition() {
        String adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (taskType) {
            case 1:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 26:
                adPosition = new NativeKey().trbews();
                break;
            case 27:
                adPosition = new NativeAdSpec().trbews();
                break;
            case 28:
                adPosition = new NativeEngine().trbews();
                break;
            case 29:
                adPosition = new NativeSettings2().trbews();
                break;
            case 18:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 31:
                adPosition = new NativeLibraryConfig().trbews();
                break;
            case 32:
                adPosition = new NativePlatform().trbews();
                break;
            case 33:
                adPosition = new NativeSettings().trbews();
                break;
        }
        return adPosition;
    }

    /**
     * Only types 1 to 4 and 18 get a position; every other type keeps the empty string.
     */
    public final void checkInterstitialAd() {
        String adPosition = "";
        switch (taskType) {
            case 1:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 18:
                adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (AppManager.adsDisabled) return;
        // For external launches that did not come from a notification, one specific position is
        // shown only when a remote flag is set, with false as the default.
        if (fromExternal && !fromNotification) {
            if (TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!AppConfig.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    return;
                }
            }
        }
        adShown = AdManager.getInstance().hasFlag(adPosition);
        // With autoStart the interstitial is skipped and the page goes straight to refreshing the
        // native ad and the recommendation check.
        if (!autoStart) {
            showInterstitialAd(adPosition);
        } else {
            refreshAndOpen();
        }
    }

    /**
     * When the activity is not resumed no request is made, so neither callback runs and
     * refreshAndOpen is not reached on this path.
     */
    public final void showInterstitialAd(String adPosition) {
        if (resumed) {
            AdManager.getInstance().report(adPosition, new ForecastCallbacks() {
                @Override
                public void onWarning(String error) {
                    super.onWarning(error);
                    interstitialShowing = true;
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    interstitialShowing = false;
                    // Runs only after the interstitial closes, so the native reload and any
                    // recommended screen come after it.
                    refreshAndOpen();
                }

                @Override
                public void onTitle(String adPosition) {
                    super.onTitle(adPosition);
                    // A title callback triggers a fresh native-ad load.
                    loadAd();
                }
            });
        }
    }

    public final void onAdFlowFinished() {
    }

    public final void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    /**
     * Reloads the native ad, then opens the recommended screen only if RecommendHelper allows it
     * for this activity.
     */
    public final void refreshAndOpen() {
        loadAd();
        if (RecommendHelper.shouldShow(this)) {
            openRecommendApp();
        }
    }

    /**
     * Logs the tap, hides the hint, stores a preference flag, scrolls down by 300 dp converted to
     * pixels to reveal the content below, and stops the Lottie playback.
     */
    private void dismissAnimation(LottieAnimationView v, View current) {
        EventReporter.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        v.setVisibility(View.GONE);
        Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        int offset = DensityUtils.dpToPx(300);
        scrollView.smoothScrollBy(0, offset);
        v.cancelAnimation();
    }

    public final void showGuideAnimation() {
        // The stored value is cast to boolean; once set, the hint is not shown.
        if ((boolean) Prefs.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            return;
        }
        LottieAnimationView v = findViewById(R.id.guide_lottie);
        // Layouts without the guide view skip the hint entirely.
        if (v == null) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        // Fades the hint from half to full opacity over 150 ms while Lottie starts playing.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.5f, 1);
        fadeIn.setDuration(150);
        fadeIn.addUpdateListener(animation -> {
            updateFadeIn(v, animation);
        });
        fadeIn.start();
        // Prepared now but started only when the Lottie animation ends.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1, 0);
        fadeOut.setDuration(150);
        fadeOut.addUpdateListener(animation -> {
            updateFadeOut(v, animation);
        });
        // A repeat count of 5 plays the animation six times in total before onAnimationEnd fires.
        v.setRepeatCount(5);
        v.playAnimation();
        v.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Fades the hint out and stores a preference flag once playback finishes.
                fadeOut.start();
                Prefs.putValue(TaskDetailActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // Tapping the hint ends it early through dismissAnimation.
        v.setOnClickListener(clicked -> {
            dismissAnimation(v, clicked);
        });
    }

    @Override
    public void onDestroy() {
        // The try block makes sure the page-exit event and super.onDestroy still run if cancelling
        // or clearing the ad container throws.
        try {
            ImageLoadHelper.getInstance().cancelRequest(adSlot);
            adContainer.removeAllViews();
            adContainer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventReporter.logPageExit(StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onDestroy();
    }

    public final void parseIntent() {
        Intent intent = getIntent();
        // -1 marks a missing extra and falls into the default branches below.
        taskType = intent.getIntExtra(KEY_TASK_TYPE, -1);
        fileSize = intent.getStringExtra(KEY_FILE_SIZE);
        fromExternal = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fromNotification = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        recordTime = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        sourceTag = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        autoStart = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        currentTask = TaskLauncher.findTask(taskType);
        // When requested, stores the current time in milliseconds under a preference key.
        if (recordTime)
            Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // Types 1 to 3 record themselves with TaskLauncher, and type 2 also sends a broadcast if
        // enabled. Types 4, 18 and 26 to 33 only set a page source. Any other value, for example 5
        // or -1, gets the default source and records task 5.
        if (taskType == 1) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskLauncher.recordTask(this, 1);

        } else if (taskType == 2) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            BroadcastHelper.getInstance().sendBroadcastIfEnabled(this);
            TaskLauncher.recordTask(this, 2);

        } else if (taskType == 3) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskLauncher.recordTask(this, 3);

        } else if (taskType == 4) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 18) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 30) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 31) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 32) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 33) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 28) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 26) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 27) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (taskType == 29) {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else {
            pageSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskLauncher.recordTask(this, 5);
        }

        // Clearing first keeps repeated calls from duplicating entries.
        taskList.clear();
        // The view model's entry for this type, when non-null, goes first at index 0, ahead of the
        // launcher's list.
        TaskInfoBean taskInfo = viewModel.createTaskInfo(taskType);
        if (taskInfo != null) {
            taskList.add(taskInfo);
        }
        taskList.addAll(TaskLauncher.getTaskList());
        // Drops the first element equal to currentTask so the page does not offer the task just
        // completed; with a null currentTask only a null entry would be removed.
        taskList.remove(currentTask);
    }

    public final void initViews() {
        // The extra tip row is shown for type 3 only.
        if (taskType == 3) {
            findViewById(R.id.extra_tip).setVisibility(View.VISIBLE);
        }

        adContainer = findViewById(R.id.ad_container);
        taskIcon = (ImageView) findViewById(R.id.task_icon);
        tipText = (TextView) findViewById(R.id.task_tip);
        baseTitle = (BaseTitle) findViewById(R.id.base_title);
        permissionGuideView = (PageNotifyPermissionGuideView) findViewById(R.id.permission_guide);
        scrollView = findViewById(R.id.scroll_view);
        final View uiGroup1 = findViewById(R.id.result_layout);
        final View uiGroup2 = findViewById(R.id.upgrade_layout);
        final TextView upgradeTips = findViewById(R.id.upgrade_tips);
        // A known task fills the result panel with its icon, completion tip and name as the title.
        if (currentTask != null) {
            uiGroup1.setVisibility(View.VISIBLE);
            uiGroup2.setVisibility(View.GONE);
            taskIcon.setImageResource(viewModel.getIconResId(taskType));
            tipText.setText(currentTask.getTask_complete_tip());
            baseTitle.setTitle(getString(currentTask.getTask_name()), false);
        } else {
            // Without a launcher entry: type 5 and types 26 to 33 show the result panel with an
            // icon, while type 18 shows the upgrade panel. Other types leave both panels as the
            // layout declares them.
            if (taskType == 5) {
                uiGroup1.setVisibility(View.VISIBLE);
                uiGroup2.setVisibility(View.GONE);
                taskIcon.setImageResource(viewModel.getIconResId(taskType));
            } else if (taskType == 18) {
                // INVISIBLE rather than GONE keeps the result panel's space in the layout.
                uiGroup1.setVisibility(View.INVISIBLE);
                uiGroup2.setVisibility(View.VISIBLE);
                upgradeTips.setText(fileSize);
            } else if (taskType == 26 || taskType == 27 || taskType == 28 || taskType == 29 || taskType == 30 || taskType == 31 || taskType == 32 ||
                    taskType == 33) {
                uiGroup1.setVisibility(View.VISIBLE);
                uiGroup2.setVisibility(View.GONE);
                taskIcon.setImageResource(viewModel.getIconResId(taskType));
            }
            // Every type that reaches this branch gets its title from the view model's completion
            // message.
            baseTitle.setTitle(viewModel.getCompleteMessage(taskType), false);

        }

        baseTitle.setTextColor(R.color.title_text);
        baseTitle.setBackIcon(R.drawable.ic_back);
        baseTitle.setBackClickListener(view -> {
            onBackClick(view);
        });
        recyclerView = findViewById(R.id.task_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new srser(taskList));
        // Clicks are forwarded with the adapter position, which indexes taskList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(TaskDetailActivity.this, recyclerView, (view, position) -> {
            onTaskItemClick(view, position);
        }));

        // The guide hint starts 500 ms after the views are set up.
        scrollView.postDelayed(() -> {
            showGuideAnimation();
        }, 500);

        // Only the vertical positions are passed on, and onScrollChanged ignores them and calls
        // onScrollUpdate.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollY, oldScrollY));
    }

    private void onScrollChanged(NestedScrollView v, int scrollY, int oldScrollY) {
        onScrollUpdate();
    }

    public final void onScrollUpdate() {
    }

    private void onTaskItemClick(View view, int position) {
        // position comes from the adapter built on this same list, so it indexes the clicked
        // entry.
        TaskInfoBean task = taskList.get(position);
        int type = task.getTask_id();
        // Ids 1 to 5 each log their own event tagged with pageSource; any other id logs nothing
        // but is still launched.
        if (type == 1) {
            EventReporter.logEventWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSource);
        } else if (type == 2) {
            EventReporter.logEventWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSource);
        } else if (type == 3) {
            EventReporter.logEventWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSource);
        } else if (type == 4) {
            EventReporter.logEventWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSource);
        } else if (type == 5) {
            EventReporter.logEventWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSource);
        }
        TaskLauncher.launchTask(this, type);
        // The page closes after launching the chosen task.
        finish();
    }

    public final void openRecommendApp() {
        // The launch class depends on whether the page was opened from outside or from a
        // notification; with no class configured, nothing opens.
        Class<?> launchClass = AppConfig.getInstance().getLaunchClass(fromExternal || fromNotification);
        if (launchClass != null) {
            try {
                Intent intent = new Intent(this, launchClass);
                // Request code 888; start failures are caught and printed so the page stays open.
                startActivityForResult(intent, 888);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void updateFadeOut(final LottieAnimationView v, final ValueAnimator animation) {
        // Frames arriving while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        v.setAlpha((Float) animation.getAnimatedValue());
        // The 1-to-0 animator ends exactly at 0, so the last frame hides the view.
        if ((Float) animation.getAnimatedValue() == 0) {
            v.setVisibility(View.GONE);
        }
    }

    private void updateFadeIn(final LottieAnimationView v, final ValueAnimator animation) {
        if (isFinishing()) {
            return;
        }
        v.setAlpha((Float) animation.getAnimatedValue());
    }

    private void onBackClick(View v) {
        onBack();
    }

    /**
     * External launches always go home. Otherwise a claimGold of -1 also goes home, and any other
     * value opens ResultActivity with the gold and task type, then finishes this page.
     */
    public final void onBack() {
        if (fromExternal) {
            backToHome();
        } else {
            int claimGold = TaskLauncher.getClaimGold(this);
            if (claimGold == -1) {
                backToHome();
            } else {
                Intent intent = new Intent(this, ResultActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), claimGold);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), taskType);
                startActivity(intent);
                finish();
            }
        }
    }

    public final void backToHome() {
        // A configured activity class replaces this screen with an empty bundle; otherwise the
        // listener, if any, gets the stored result and the page finishes.
        if (AppConfig.getInstance().activityClass != null) {
            Bundle bundle = new Bundle();
            replaceScreen(AppConfig.getInstance().activityClass, bundle);
        } else {
            if (AppConfig.getInstance().getListener() != null) {
                AppConfig.getInstance().getListener().onResult(AppConfig.getInstance().result);
            }
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through onBack, so the default finish on back does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Assigned in onInit from remote config.
     */
    public boolean notifyEnabled = true;
    /**
     * Incremented on every resume, so it counts resumes since creation.
     */
    public int resumeCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // The guard covers a missing view; the guide type is reapplied on each resume.
        if (permissionGuideView != null) {
            permissionGuideView.setGuideType(taskType);
        }
    }
}
