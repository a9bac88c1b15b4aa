/*
 * Runs a junk-scan screen. It first gets all-files access where StoragePermissionHelper reports
 * that access is available, then starts ScanManager2 with this activity as listener. During the
 * scan a time-driven progress bar and a looping animation run through messages on mainHandler.
 * After ScanManager2 calls onScanFinished, a once-per-second check waits for the result condition,
 * then builds grouped results, slides the rows out and starts cleaning on its own.
 * CleanTrashAdapter reports selection changes back here, and startClean hands the selected lists
 * and total size to ScanManager2.prepareClean and to the next screen.
 */
package renvavik;

import evlenia.AppManager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.CleanTrashBean;
import com.manage.file.db.bean.StartCleanEntity;
import com.manage.file.db.bean.VerifyEntity;
import com.manage.file.widget.BaseTitle;

import evlenia.ScanListener;
import evlenia.AppConfig;
import evlenia.TaskLauncher;
import evlenia.EntitySerializer;
import evlenia.CacheItem;
import evlenia.AppItem;
import evlenia.StringDecoder;
import evlenia.CleanTrashAdapter;
import evlenia.ActivityStack;
import com.peltalio.browser.R;
import evlenia.ConfirmDialogFragment;
import evlenia.BaseActivity3;
import evlenia.ScanManager2;
import evlenia.StoragePermissionHelper;
import evlenia.Analytics;
import evlenia.PrefsUtil;
import evlenia.AdManager;
import evlenia.SizeFormatter;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Serves as its own click, scan, permission and adapter-selection listener. Fields that scan or
 * adapter callbacks change are marked volatile, and every handler message runs on the main thread.
 */
public class TrashScanActivity extends BaseActivity3 implements View.OnClickListener, ScanListener, StoragePermissionHelper.StorageListener, CleanTrashAdapter.SelectionListener {

    public LinearLayout contentLayout;
    public ConstraintLayout rootLayout;
    public BaseTitle titleView;
    public LottieAnimationView animationView;
    public TextView statusText;
    public ExpandableListView expandableList;
    public TextView sizeValueText;
    public TextView sizeUnitText;
    public TextView totalSizeText;
    public LinearLayout bottomBar;
    public ProgressBar progressBar;

    public CleanTrashAdapter resultAdapter;

    /**
     * The two lists run in parallel: entry i of verifyLists holds the child rows of group i, or
     * null for groups without children (ids 12 and 14). The adapter gets both lists by reference
     * in bindViews, so buildGroups can clear and refill them in place and then call
     * notifyDataSetChanged.
     */
    public List<CleanTrashBean.GroupBean> groupBeans = new ArrayList<>();
    public List<List<VerifyEntity>> verifyLists = new ArrayList<>();

    /**
     * onSelectionChanged empties and rebuilds these lists from the adapter's check marks, and
     * startClean passes the same list objects to ScanManager2.prepareClean.
     */
    public volatile List<AppItem> selectedJunkFiles = new ArrayList<>();
    public volatile List<CacheItem> selectedCaches = new ArrayList<>();
    public volatile List<CacheItem> selectedExtraFiles = new ArrayList<>();

    /**
     * Holds 0 while placeholder rows show during the scan and 1 once showResult has built real
     * groups. onSelectionChanged honours the check state of groups 12 and 14 only when this is 1.
     */
    public volatile int scanState = 0;

    /**
     * cleanJunkChecked follows group id 12 and cleanOtherChecked follows group id 14. Both start
     * true, so these groups count as selected until results exist.
     */
    public volatile boolean cleanJunkChecked = true;
    public volatile boolean cleanOtherChecked = true;

    /**
     * Sum of the checked sizes of all groups. Like the other sizes here, it is divided by 1024
     * before SizeFormatter sees it.
     */
    public volatile long selectedTotalSize = 0L;

    public EntitySerializer summaryBuilder;
    public boolean fromNotification = false;
    public boolean hasSource = false;
    public boolean finishAfter = false;

    /**
     * MessageHandler compares msg.what against the literal numbers, not these constants. Changing
     * a value here without matching handleMessage would stop that message from being dispatched.
     */
    public static final int MSG_PROGRESS = 666;
    public static final int MSG_SHOW_AD = 777;
    public static final int MSG_CHECK_SCAN = 888;
    public static final int MSG_EMPTY_HOOK = 999;
    public static final int MSG_ANIMATE_ITEM = 111;
    public static final int MSG_START_CLEAN = 222;

    /**
     * Static, so it belongs to the class and not to one screen instance. onScanFinished sets it
     * and checkScanDone reads it.
     */
    public static boolean scanFinished;
    public long scanStartTime;
    /**
     * Timeout in whole seconds, read from AppConfig with a default of 5. checkScanDone compares it
     * with the seconds elapsed since scanStartTime.
     */
    public int scanTimeoutSeconds;
    /**
     * progressCount is the bar value from 0 to 100. progressDelay is the gap in milliseconds
     * before the next tick and starts at 50.
     */
    public int progressCount = 0;
    public int progressDelay = 50;

    /**
     * Bound to the main looper, so every message below runs on the UI thread. onDestroy removes
     * all pending messages.
     */
    public final MessageHandler mainHandler = new MessageHandler(Looper.getMainLooper(), this);

    /**
     * Set from the intent in readIntentExtras and forwarded to the next screen by startClean.
     */
    public String sourceUrl;
    public boolean fromShortcut = false;
    public boolean fromWidget = false;

    /**
     * Set by the ad callbacks in showInterstitialAd and passed on in startClean's arguments.
     */
    public boolean adShown = false;

    @Override
    public boolean enableImmersion() {
        // Styles the status bar with dark icons and has ImmersionBar handle the view with id
        // status_bar as the title bar.
        ImmersionBar.with(this)
                .titleBar(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        return false;
    }

    @Override
    public void onInit(Bundle bundle) {
        summaryBuilder = new EntitySerializer();
        // Cleared here so that only a notification launch handled in readIntentExtras sets a new
        // launch time.
        TaskLauncher.launchTime = 0L;
        StoragePermissionHelper.registerLaunchers(this);
        Analytics.trackPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        readIntentExtras();
        bindViews();
        startScan();
        onEmptyHook();
        // TaskLauncher.callback is static and may be unset, hence the null check before reporting
        // state 1.
        TaskLauncher.Callback callback = TaskLauncher.callback;
        if (callback != null) {
            callback.onStateChanged(1);
        }
    }

    /**
     * Reads the launch flags from the intent and records analytics events for them. For a
     * notification launch with the inner flag set, it stamps TaskLauncher.launchTime and takes
     * sourceUrl from a string extra. It then tracks one of three click events chosen by the type
     * extra and finishes InterstitialActivity. Without the inner flag it tracks a click and
     * finishes ErrorActivity. Other notification launches only track a source that depends on a
     * boolean extra.
     */
    public final void readIntentExtras() {
        scanTimeoutSeconds = AppConfig.getInstance()
                .getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        fromNotification = getIntent()
                .getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        hasSource = getIntent()
                .getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        finishAfter = getIntent()
                .getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // getExtras can return null when the intent carries no extras, so the shortcut and widget
        // flags stay false in that case.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromShortcut = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            fromWidget = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        if (finishAfter) {
            Analytics.trackPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (hasSource) {
            Analytics.trackSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A notification launch below may overwrite this value with the URL carried in the
            // intent.
            sourceUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (fromNotification) {
            if (getIntent()
                    .getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                TaskLauncher.launchTime = System.currentTimeMillis();
                sourceUrl = getIntent()
                        .getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getIntent()
                        .getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    int notificationType = getIntent()
                            .getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    // -1 is the default when the type extra is missing. In that case no typed
                    // click event is sent, but the interstitial screen is still finished.
                    if (notificationType != -1) {
                        if (notificationType == 0) {
                            Analytics.trackNotificationClick(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl);
                        } else if (notificationType == 1) {
                            Analytics.trackNotificationClick(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl);
                        } else {
                            Analytics.trackNotificationClick(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl);
                        }
                    }
                    ActivityStack.getInstance().finishActivity(InterstitialActivity.class);
                } else {
                    Analytics.trackNotificationClick(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl);
                    ActivityStack.getInstance().finishActivity(ErrorActivity.class);
                }
            } else {
                boolean booleanExtra = getIntent()
                        .getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                Analytics.trackSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        booleanExtra ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final void startScan() {
        // Where all-files access applies and is missing, the scan waits. It starts later from
        // onAccessGranted; if the user declines, onAccessDenied leaves this screen without
        // scanning.
        if (StoragePermissionHelper.isAvailable()) {
            if (StoragePermissionHelper.checkAllFilesAccess(this)) {
                runScan();
            } else {
                showConfirmDialog();
            }
        } else {
            runScan();
        }
    }

    /**
     * Schedules the first progress tick, records the start time used for the duration and the
     * timeout, then starts the scan. ScanManager2 gets this activity as listener, and onDestroy
     * removes it again.
     */
    public final void runScan() {
        mainHandler.sendEmptyMessageDelayed(MSG_PROGRESS, progressDelay);
        scanStartTime = System.currentTimeMillis();
        animationView.playAnimation();
        ScanManager2.getInstance().scan(this);
    }

    public final void showConfirmDialog() {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        // Confirming requests access with this activity as the result listener. Cancelling goes to
        // the same path as a denied request.
        dialog.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                Analytics.trackDialogAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StoragePermissionHelper.requestAccess(TrashScanActivity.this, true, TrashScanActivity.this);
            }

            @Override
            public void onCancel() {
                Analytics.trackDialogAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                onAccessDenied();
            }
        };
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onAccessDenied() {
        // Opens the configured fallback screen with an empty bundle, so no scan runs in this case.
        openScreenWithArgs(AppConfig.getInstance()
                .fallbackClass, new Bundle());
    }

    @Override
    public void onAccessGranted() {
        // The SDK level is sent as text along with the grant event before the deferred scan
        // starts.
        Analytics.trackPermissionGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(Build.VERSION.SDK_INT));
        runScan();
    }

    @Override
    public void onScanFinished() {
        scanFinished = true;
        // The duration in milliseconds is logged as a string. The first result check is posted one
        // second later and then repeats from checkScanDone.
        long elapsed = System.currentTimeMillis() - scanStartTime;
        Analytics.trackScanDuration(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(elapsed));
        mainHandler.sendEmptyMessageDelayed(MSG_CHECK_SCAN, 1000L);
    }

    /**
     * The title-bar back arrow behaves like the hardware back key and shows the same dialog.
     */
    private void onTitleBack(View view) {
        showMoreDialog();
    }

    public final void onEmptyHook() {
    }

    /**
     * Each tick raises the bar by one and posts the next tick. The handler stops calling this once
     * progressCount reaches 100. Starting from runScan's 50 ms post, ticks 1 to 61 come 50 ms
     * apart and later ticks 60 ms apart: 61×50 + 39×60 = 5390 ms, so the bar reaches 100 after
     * about 5.4 s whatever the real scan does.
     */
    public void advanceProgress() {
        progressCount += 1;
        progressBar.setProgress(progressCount);
        if (progressCount > 60) {
            progressDelay = 60;
        } else if (progressCount > 70) {
            progressDelay = 70;
        } else if (progressCount > 80) {
            progressDelay = 80;
        } else if (progressCount > 80) {
            progressDelay = 90;
        }
        mainHandler.sendEmptyMessageDelayed(MSG_PROGRESS, progressDelay);
    }

    // Shows the result once the scan is done and, unless ads are off, an ad is ready or the timeout passed.
    public void checkScanDone() {
        // Integer division truncates. With the default timeout of 5, an elapsed time of 5999 ms
        // gives 5, which is not greater than 5, so a finished scan without the flag waits until at
        // least 6 s have passed.
        long elapsed = System.currentTimeMillis() - scanStartTime;
        if (AppManager.adsDisabled && scanFinished) {
            showResult();
        } else if (scanFinished && hasExtraFiles()) {
            showResult();
        } else if (scanFinished && (elapsed / 1000L) > scanTimeoutSeconds) {
            showResult();
        } else {
            mainHandler.sendEmptyMessageDelayed(MSG_CHECK_SCAN, 1000L);
        }
    }

    public final void showResult() {
        // The bar is forced to 100 and the status text set before the finishing check, so these
        // two updates happen even when the screen is closing.
        progressBar.setProgress(100);
        statusText.setText(R.string.scan_finished);
        if (isFinishing()) {
            return;
        }
        // Replaces the placeholder rows with the real groups and switches the adapter to result
        // mode (state 1).
        buildGroups();
        scanState = 1;
        resultAdapter.setDisplayMode(scanState);
        resultAdapter.notifyDataSetChanged();
        animationView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        animationView.cancelAnimation();
        // Total size is shown split into a number and a unit, after dividing by 1024 as elsewhere.
        sizeValueText.setText(String.valueOf(SizeFormatter.sizeValue(ScanManager2.getInstance().getTotalSize() / 1024L)));
        sizeUnitText.setText(SizeFormatter.sizeUnit(ScanManager2.getInstance().getTotalSize() / 1024L));
        // Group i is animated after i×100 ms, and cleaning starts after size×100+200 ms. With four
        // groups, rows slide at 0, 100, 200 and 300 ms and startClean runs at 600 ms. The pending
        // result check is removed so showResult runs only once per poll chain.
        for (int idx = 0; idx < groupBeans.size(); idx++) {
            Message msg = mainHandler.obtainMessage(MSG_ANIMATE_ITEM);
            msg.arg1 = idx;
            mainHandler.sendMessageDelayed(msg, idx * 100);
        }
        int delay = groupBeans.size() * 100 + 200;
        mainHandler.sendEmptyMessageDelayed(MSG_START_CLEAN, delay);
        mainHandler.removeMessages(MSG_CHECK_SCAN);
    }

    /**
     * Returns early when ads are disabled or the ad flag is absent. Otherwise it logs the ad state
     * and asks AdManager to report only while the screen is resumed. onWarning marks the ad as
     * shown and onFailure clears the mark.
     */
    public final void showInterstitialAd() {
        if (AppManager.adsDisabled) return;
        if (!AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) return;
        Analytics.trackAdState(StringDecoder.decode(new byte[]{}, new byte[]{}),
                hasExtraFiles() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resumed) {
            AdManager mgr = AdManager.getInstance();
            mgr.report(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
                @Override
                public void onWarning(String pkg) {
                    super.onWarning(pkg);
                    adShown = true;
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    adShown = false;
                }

                @Override
                public void onTitle(String bn) {
                    super.onTitle(bn);
                }
            });
        }
    }

    /**
     * Checks an AdManager flag, not the scan results. checkScanDone uses it to show results before
     * the timeout.
     */
    public final boolean hasExtraFiles() {
        return AdManager.getInstance()
                .hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trash_scan;
    }

    /**
     * Rebuilds the groups from ScanManager2 and adds only groups with a size above zero, so
     * positions shift. For example, with a junk size of 0 and an ad size of 500, the ad group
     * lands at index 0. A null is added to verifyLists for groups 12 and 14 to keep index i in
     * verifyLists aligned with group i.
     */
    public final void buildGroups() {
        groupBeans.clear();
        verifyLists.clear();
        List<AppItem> junkList = ScanManager2.getInstance().getJunkItems();
        long junkSize = ScanManager2.getInstance().getJunkSize();
        if (junkSize > 0) {
            groupBeans.add(new CleanTrashBean.GroupBean(11, R.drawable.ic_trash_junk, getString(R.string.trash_junk), junkSize, 1, junkSize));
            List<VerifyEntity> junkVerify = new ArrayList<>();
            for (AppItem item : junkList) {
                // Each child starts checked. onSelectionChanged later casts getObject back to
                // AppItem for group 11 and to CacheItem for group 13.
                junkVerify.add(new VerifyEntity(item, 11, true));
            }
            verifyLists.add(junkVerify);
        }
        // A boxed Long that is unboxed for the comparison and for the total below.
        Long adSize = ScanManager2.getInstance().getAdSize();
        if (adSize > 0) {
            groupBeans.add(new CleanTrashBean.GroupBean(12, R.drawable.ic_trash_ad, getString(R.string.trash_ad), adSize, 1, adSize));
            verifyLists.add(null);
        }
        List<CacheItem> cacheList = ScanManager2.getInstance().getCacheItems();
        long cacheSize = ScanManager2.getInstance().getCacheSize();
        if (cacheSize > 0) {
            groupBeans.add(new CleanTrashBean.GroupBean(13, R.drawable.ic_trash_cache, getString(R.string.trash_cache), cacheSize, 1, cacheSize));
            List<VerifyEntity> cacheVerify = new ArrayList<>();
            for (CacheItem item : cacheList) {
                cacheVerify.add(new VerifyEntity(item, 13, true));
            }
            verifyLists.add(cacheVerify);
        }
        Long systemSize = ScanManager2.getInstance().getSystemSize();
        if (systemSize > 0) {
            groupBeans.add(new CleanTrashBean.GroupBean(14, R.drawable.ic_trash_system, getString(R.string.trash_system), systemSize, 1, systemSize));
            verifyLists.add(null);
        }
        // The header total is the sum of all four sizes, counting groups that were skipped because
        // they are zero.
        long totalSize = junkSize + adSize + cacheSize + systemSize;
        totalSizeText.setText(getString(R.string.clean_size_format, SizeFormatter.formatSize(totalSize / 1024L)));
    }

    /**
     * Four zero-size rows with state 3 fill the list during the scan. buildGroups clears them
     * before adding real groups.
     */
    public final void addPlaceholderGroups() {
        groupBeans.add(new CleanTrashBean.GroupBean(11, R.drawable.ic_trash_junk, getString(R.string.trash_junk), 0L, 3, 0L));
        groupBeans.add(new CleanTrashBean.GroupBean(12, R.drawable.ic_trash_ad, getString(R.string.trash_ad), 0L, 3, 0L));
        groupBeans.add(new CleanTrashBean.GroupBean(13, R.drawable.ic_trash_cache, getString(R.string.trash_cache), 0L, 3, 0L));
        groupBeans.add(new CleanTrashBean.GroupBean(14, R.drawable.ic_trash_system, getString(R.string.trash_system), 0L, 3, 0L));
    }

    public final void bindViews() {
        // Placeholders are added before the adapter is created, so the list shows four rows as
        // soon as it is bound.
        addPlaceholderGroups();
        rootLayout = findViewById(R.id.layout_root);
        titleView = findViewById(R.id.title_bar);
        titleView.setTitle(getString(R.string.title_trash_scan), false);
        titleView.setBackClickListener(this::onTitleBack);
        animationView = findViewById(R.id.lottie_scan);
        statusText = findViewById(R.id.tv_status);
        expandableList = findViewById(R.id.list_trash);
        expandableList.setDividerHeight(0);
        contentLayout = findViewById(R.id.layout_content);
        sizeValueText = findViewById(R.id.tv_size_value);
        sizeUnitText = findViewById(R.id.tv_size_unit);
        totalSizeText = findViewById(R.id.tv_clean);
        bottomBar = findViewById(R.id.layout_bottom);
        progressBar = findViewById(R.id.progress_scan);
        // The adapter receives this activity as its SelectionListener, so check changes arrive in
        // onSelectionChanged.
        resultAdapter = new CleanTrashAdapter(groupBeans, verifyLists, this);
        expandableList.setAdapter(resultAdapter);
        totalSizeText.setOnClickListener(this);
        // Each loop of the scan animation refreshes the size readout, so the running total grows
        // during the scan. The cancel in showResult triggers one final refresh.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                sizeValueText.setText(String.valueOf(SizeFormatter.sizeValue(ScanManager2.getInstance().getTotalSize() / 1024L)));
                sizeUnitText.setText(SizeFormatter.sizeUnit(ScanManager2.getInstance().getTotalSize() / 1024L));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                sizeValueText.setText(String.valueOf(SizeFormatter.sizeValue(ScanManager2.getInstance().getTotalSize() / 1024L)));
                sizeUnitText.setText(SizeFormatter.sizeUnit(ScanManager2.getInstance().getTotalSize() / 1024L));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    @Override
    public Resources getResources() {
        runOnUiThread(this::applyAutoSizeDensity);
        return super.getResources();
    }

    private void applyAutoSizeDensity() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    }

    @Override
    public void onClick(View view) {
        // Only the clean-size text is registered with this listener, and tapping it starts
        // cleaning at once.
        if (view.getId() == R.id.tv_clean) {
            startClean();
        }
    }

    /**
     * Passes the value 1 plus the shortcut and widget flags as arguments and gives the dialog this
     * activity through setActivity. Both back paths end here.
     */
    public final void showMoreDialog() {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromShortcut);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromWidget);
        dialog.setArguments(args);
        dialog.setActivity(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Runs either on a tap or automatically from the MSG_START_CLEAN message. It logs a serialized
     * summary of which lists are non-empty and which group flags are set, together with the
     * selected size. It then gives ScanManager2 the live selection lists and flags and opens
     * SplashActivity5 with the size, source, flags and ad result.
     */
    public final void startClean() {
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        TaskLauncher.recordTaskEnd(eventName, eventValue);
        StartCleanEntity entity = new StartCleanEntity(
                selectedJunkFiles.size() > 0,
                cleanJunkChecked,
                selectedCaches.size() > 0,
                cleanOtherChecked,
                selectedExtraFiles.size() > 0
        );
        String summary = summaryBuilder.serialize(entity);
        String sizeStr = String.valueOf(selectedTotalSize);
        Analytics.logTripleC(StringDecoder.decode(new byte[]{}, new byte[]{}), summary, sizeStr);
        ScanManager2.getInstance().prepareClean(
                selectedJunkFiles,
                selectedCaches,
                selectedExtraFiles,
                cleanJunkChecked,
                cleanOtherChecked,
                null
        );
        // Stores the current time in preferences only for notification launches.
        if (fromNotification) {
            PrefsUtil.putLong(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        Bundle args = new Bundle();
        args.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), selectedTotalSize);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromShortcut);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), adShown);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), finishAfter);
        openScreenWithArgs(SplashActivity5.class, args);
    }

    @Override
    public void onDestroy() {
        // Removes both listeners so ScanManager2 and the permission helper stop calling into this
        // instance. Clearing all handler messages keeps queued progress, animation or clean
        // messages from running after destroy.
        super.onDestroy();
        ScanManager2.getInstance().removeListener(this);
        StoragePermissionHelper.removeListener(this);
        StoragePermissionHelper.unregisterLaunchers();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        TaskLauncher.launchTime = 0L;
        summaryBuilder = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and shows the dialog instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showMoreDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSelectionChanged(List<CleanTrashBean.GroupBean> groups, List<List<VerifyEntity>> verifyLists) {
        selectedJunkFiles.clear();
        selectedCaches.clear();
        selectedExtraFiles.clear();
        selectedTotalSize = 0L;
        for (int i = 0; i < groups.size(); i++) {
            selectedTotalSize += groups.get(i).getItem_checked_files_all_size();
            int groupId = groups.get(i).getItem_clear_task_id();
            if (groupId == 12) {
                if (scanState == 1) {
                    if (groups.get(i).getItem_check_state() == 1) {
                        cleanJunkChecked = true;
                    } else {
                        cleanJunkChecked = false;
                    }
                } else {
                    cleanJunkChecked = true;
                }
            } else if (groupId == 14) {
                if (scanState == 1) {
                    if (groups.get(i).getItem_check_state() == 1) {
                        cleanOtherChecked = true;
                    } else {
                        cleanOtherChecked = false;
                    }
                } else {
                    cleanOtherChecked = true;
                }
            } else if (groupId == 11) {
                // The bounds and null checks cover a child list that is shorter than the group
                // list or has null entries, such as those added for groups 12 and 14.
                if (verifyLists != null && i < verifyLists.size()) {
                    List<VerifyEntity> vi = verifyLists.get(i);
                    if (vi != null) {
                        for (int j = 0; j < vi.size(); j++) {
                            if (vi.get(j).isCheck()) {
                                AppItem appItem = (AppItem) vi.get(j).getObject();
                                selectedJunkFiles.add(appItem);
                            }
                        }
                    }
                }
            } else if (groupId == 13) {
                if (verifyLists != null && i < verifyLists.size()) {
                    List<VerifyEntity> vi = verifyLists.get(i);
                    if (vi != null) {
                        for (int j = 0; j < vi.size(); j++) {
                            if (vi.get(j).isCheck()) {
                                CacheItem cacheItem = (CacheItem) vi.get(j).getObject();
                                selectedCaches.add(cacheItem);
                            }
                        }
                    }
                }
            }
        }
        // The button text shows the selected total, not the scanned total written by buildGroups.
        totalSizeText.setText(getString(R.string.clean_size_format, SizeFormatter.formatSize(selectedTotalSize / 1024L)));
    }

    // Slides a result row out to the left.
    public final void animateItem(int index) {
        try {
            // getChildAt counts the visible child views, so the index equals the group index only
            // while the list shows from its top. Rows that are not laid out return null and are
            // skipped.
            View childView = expandableList.getChildAt(index);
            if (childView != null) {
                float screenWidth = getResources().getDisplayMetrics().widthPixels;
                // A zero width falls back to 1080 px. The row passes through half the width to the
                // full width to the left over 200 ms, and any exception is printed instead of
                // thrown.
                if (screenWidth == 0) screenWidth = 1080F;
                ObjectAnimator slideOut = ObjectAnimator.ofFloat(
                        childView,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        0,
                        -screenWidth / 2f,
                        -screenWidth
                );
                slideOut.setDuration(200L);
                slideOut.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Drives the scan progress, the result animation and the hand-off to cleaning.
    public static class MessageHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a destroyed activity in memory.
         */
        public final WeakReference<TrashScanActivity> activityRef;

        public MessageHandler(@NonNull Looper looper, @NonNull TrashScanActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 999) {
                activityRef.get().onEmptyHook();
                return;
            }
            if (msg.what == 888) {
                activityRef.get()
                        .checkScanDone();
                return;
            }
            if (msg.what == 777) {
                activityRef.get()
                        .showInterstitialAd();
                return;
            }
            if (msg.what == 666) {
                if (activityRef.get().progressCount < 100) {
                    activityRef.get()
                            .advanceProgress();
                }
                return;
            }
            if (msg.what == 111) {
                activityRef.get()
                        .animateItem(msg.arg1);
                return;
            }
            // The delayed message from showResult that starts cleaning without a tap.
            if (msg.what == 222) {
                activityRef.get()
                        .startClean();
            }
        }
    }
}
