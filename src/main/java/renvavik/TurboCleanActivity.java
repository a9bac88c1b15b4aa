/*
 * Screen that runs one scan-and-clean task chosen by the launching intent. onCreate reads the task
 * type, then sets titles, animators, listeners and the view model before checking storage access
 * and starting the scan with its progress animations. Results travel from ScanCallback through
 * ScanFinishCoroutine to the view model and the scanned list. A clean tap runs the pulse animation
 * and the view model refresh, after which CleanStartCoroutine shows the completion panel. When
 * that panel's animation ends, an interstitial step or the task detail page follows. The binding,
 * the animators and cleanType are shared by most methods and null-checked at each use.
 */
package renvavik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;
import com.manage.file.widget.turbo_clean.TurboCleanScannedListView;

import evlenia.ActivityUtils;
import evlenia.AdManager;
import evlenia.AppEnvironment;
import evlenia.AppManager;
import androidx.appcompat.app.AppCompatActivity;
import evlenia.BaseScanCallback;
import evlenia.CommonExtKt;
import evlenia.DefaultConstructorMarker;
import evlenia.EventLogger;
import evlenia.EventTracker2;
import evlenia.FacebookAdSpec;
import evlenia.FacebookSpec;
import evlenia.FastScanAdSpec;
import evlenia.FastScanSpec;
import evlenia.ByteFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import evlenia.InstagramAdSpec;
import evlenia.InstagramSpec;
import evlenia.Intrinsics;
import evlenia.JunkScanAdSpec;
import evlenia.JunkScanSpec;
import evlenia.JvmStatic;
import evlenia.Lambda;
import evlenia.Lazy;
import evlenia.LazyKt;
import evlenia.MessageDialogFragment;
import evlenia.NonNull;
import evlenia.Nullable;
import evlenia.ConfirmDialogFragment;
import evlenia.ProgressBinding;
import com.peltalio.browser.R;
import kotlin.text.Regex;
import evlenia.Result;
import evlenia.ResultKt;
import evlenia.ResultsViewModel;
import evlenia.ScanInfoBinding;
import evlenia.TreeNode;
import evlenia.ScanTaskType;
import evlenia.SourceDebugExtension;
import evlenia.StoragePermissionHelper;
import evlenia.StringDecoder;
import kotlin.text.StringsKt;
import evlenia.SocialApp;
import evlenia.TelegramAdSpec;
import evlenia.TelegramSpec;
import evlenia.TikTokAdSpec;
import evlenia.TikTokSpec;
import evlenia.InterstitialAdManager;
import evlenia.ToolbarBinding;
import evlenia.TurboCleanScannedBinding;
import kotlin.Unit;
import evlenia.UnknownTaskTypeException;
import evlenia.VideoAdSpec;
import evlenia.VideoSpec;

import java.io.Serializable;
import java.util.ArrayList;

@SourceDebugExtension("SMAP\nTurboCleanActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TurboCleanActivity.kt\ncom/manage/file/ui/turbo_clean/TurboCleanActivity\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,695:1\n65#2,9:696\n65#2,9:705\n262#3,2:714\n262#3,2:716\n262#3,2:718\n262#3,2:720\n262#3,2:722\n262#3,2:724\n262#3,2:726\n262#3,2:728\n*S KotlinDebug\n*F\n+ 1 TurboCleanActivity.kt\ncom/manage/file/ui/turbo_clean/TurboCleanActivity\n*L\n138#1:696,9\n141#1:705,9\n366#1:714,2\n381#1:716,2\n408#1:718,2\n409#1:720,2\n424#1:722,2\n431#1:724,2\n432#1:726,2\n461#1:728,2\n*E\n")
public final class TurboCleanActivity extends AppCompatActivity implements StoragePermissionHelper.StorageListener {
    /**
     * Log tag used by onAccessDenied.
     */
    @NonNull
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extra key onCreate reads the ScanTaskType from.
     */
    @NonNull
    public static final String EXTRA_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * The last clean dialog shown; kept so that a new one replaces it and onDestroy can dismiss
     * it.
     */
    @Nullable
    public MessageDialogFragment cleanDialog;
    /**
     * Integer frame animator set by initAnimators for the video, fast and deep-clean types only;
     * it stays null for the other types, and the start and cancel methods skip it then.
     */
    @Nullable
    public ValueAnimator iconAnimator;
    /**
     * Built by initScanCallback during initScan; the same object is handed to the tracker when the
     * scan starts and again in onDestroy.
     */
    @Nullable
    public BaseScanCallback scanCallback;
    /**
     * Task type from the intent; it stays null when onCreate finishes early, which turns most
     * methods here into no-ops.
     */
    @Nullable
    public ScanTaskType cleanType;
    /**
     * Inflated view binding; every view access goes through it with a null check at each step.
     */
    @Nullable
    public TurboCleanScannedBinding binding;
    /**
     * Set true by ScanFinishUiAction after a successful interstitial step; the completion listener
     * reads it to choose between asking for an interstitial and opening the detail page directly.
     */
    public boolean scanFinished;
    @Nullable
    public ResultsViewModel viewModel;
    /**
     * Float scale animator created by initAnimators for every type and shared by the scan phase
     * and the clean phase; each phase attaches its own update listener.
     */
    @Nullable
    public ValueAnimator pulseAnimator;
    /**
     * Key that resolveTitle compares against: an equal key selects a type's plain spec, any other
     * key its ad spec.
     */
    @NonNull
    public final String defaultTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key passed to resolveTitle before a cached ad is shown.
     */
    @NonNull
    public final String currentTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lazy holder for the auto-scan flag; the intent is read on the first isAutoScan call rather
     * than at construction, when no intent is attached yet.
     */
    @NonNull
    public final Lazy autoScan$delegate;

    public TurboCleanActivity() {
        // Reads the auto-scan flag from the launching intent's extras
        final class AutoScanInitializer extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            @NonNull
            public final Boolean invoke() {
                Intent intent = TurboCleanActivity.this.getIntent();
                boolean autoScan = false;
                // A missing intent or missing extras give false, as does an absent key through the
                // default argument.
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        autoScan = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                }
                return autoScan;
            }

            public AutoScanInitializer() {
                super(0);
            }
        }
        autoScan$delegate = LazyKt.lazy(new AutoScanInitializer());
    }

    /**
     * Maps the frame animator's value 1 to 6 onto the matching frame drawable of the progress
     * panel's icon; any other value maps to resource 0. Example: a value of 4 sets
     * ic_turbo_frame_4.
     */
    public static final void updateScanFrame(TurboCleanActivity activity, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        int frameRes = Intrinsics.areEqual(animatedValue, Integer.valueOf(1)) ? R.drawable.ic_turbo_frame_1
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(2)) ? R.drawable.ic_turbo_frame_2
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(3)) ? R.drawable.ic_turbo_frame_3
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(4)) ? R.drawable.ic_turbo_frame_4
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(5)) ? R.drawable.ic_turbo_frame_5
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(6)) ? R.drawable.ic_turbo_frame_6 : 0;
        TurboCleanScannedBinding binding = activity.binding;
        if (binding != null) {
            ProgressBinding progressBinding = binding.progressBinding;
            if (progressBinding != null) {
                ImageView iconView = progressBinding.iconView;
                if (iconView != null) {
                    iconView.setImageResource(frameRes);
                }
            }
        }
    }

    /**
     * Applies the pulse animator's value to both scale axes of the toolbar panel's icon, so the
     * icon grows and shrinks evenly. The cast needs the float animator from initAnimators;
     * attaching this listener to the integer frame animator would fail on the cast.
     */
    public static final void updateCleanScale(TurboCleanActivity activity, ValueAnimator animator) {
        TurboCleanScannedBinding binding = activity.binding;
        ImageView view = null;
        ToolbarBinding toolbarBinding;
        ImageView iconView;
        if (binding != null && (toolbarBinding = binding.toolbarBinding) != null) {
            iconView = toolbarBinding.iconView;
        } else {
            iconView = null;
        }
        if (iconView != null) {
            Object animatedValue = animator.getAnimatedValue();
            iconView.setScaleX((Float) animatedValue);
        }
        TurboCleanScannedBinding binding1 = activity.binding;
        if (binding1 != null) {
            ToolbarBinding toolbarBinding1 = binding1.toolbarBinding;
            if (toolbarBinding1 != null) {
                view = toolbarBinding1.iconView;
            }
        }
        if (view != null) {
            Object animatedValue = animator.getAnimatedValue();
            view.setScaleY((Float) animatedValue);
        }
    }

    /**
     * Clean-phase twin of updateScanFrame: the same mapping of 1 to 6 onto the frame drawables,
     * applied to the toolbar panel's icon instead of the progress panel's.
     */
    public static final void updateCleanFrame(TurboCleanActivity activity, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        int frameRes = Intrinsics.areEqual(animatedValue, Integer.valueOf(1)) ? R.drawable.ic_turbo_frame_1
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(2)) ? R.drawable.ic_turbo_frame_2
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(3)) ? R.drawable.ic_turbo_frame_3
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(4)) ? R.drawable.ic_turbo_frame_4
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(5)) ? R.drawable.ic_turbo_frame_5
                : Intrinsics.areEqual(animatedValue, Integer.valueOf(6)) ? R.drawable.ic_turbo_frame_6 : 0;
        TurboCleanScannedBinding binding = activity.binding;
        if (binding != null) {
            ToolbarBinding toolbarBinding = binding.toolbarBinding;
            if (toolbarBinding != null) {
                ImageView iconView = toolbarBinding.iconView;
                if (iconView != null) {
                    iconView.setImageResource(frameRes);
                }
            }
        }
    }

    /**
     * Scan-phase twin of updateCleanScale: the pulse value is applied to both scale axes of the
     * progress panel's icon.
     */
    public static final void updateScanScale(TurboCleanActivity activity, ValueAnimator animator) {
        TurboCleanScannedBinding binding = activity.binding;
        ImageView view = null;
        ProgressBinding progressBinding;
        ImageView iconView;
        if (binding != null && (progressBinding = binding.progressBinding) != null) {
            iconView = progressBinding.iconView;
        } else {
            iconView = null;
        }
        if (iconView != null) {
            Object animatedValue = animator.getAnimatedValue();
            iconView.setScaleX((Float) animatedValue);
        }
        TurboCleanScannedBinding binding1 = activity.binding;
        if (binding1 != null) {
            ProgressBinding progressBinding1 = binding1.progressBinding;
            if (progressBinding1 != null) {
                view = progressBinding1.iconView;
            }
        }
        if (view != null) {
            Object animatedValue = animator.getAnimatedValue();
            view.setScaleY((Float) animatedValue);
        }
    }

    /**
     * Wires the scan before it starts: the callback, then the animators, then the list view's
     * clean and size listeners and the results observer. Both must be done before
     * checkPermissionAndScan, because startScan passes scanCallback and the start animation reads
     * the animator fields.
     */
    public final void initScan(ScanTaskType task) {
        initScanCallback(task);
        initAnimators(task);
        TurboCleanScannedBinding binding = this.binding;
        if (binding != null) {
            TurboCleanScannedListView scannedListView = binding.scannedListView;
            if (scannedListView != null) {
                final class CleanClickAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        onCleanClicked();
                        return Unit.INSTANCE;
                    }

                    /**
                     * A clean tap shows a cached ad, switches to the clean-phase animations and
                     * asks the view model to refresh with CleanStartAction, which launches the
                     * coroutine that ends in the completion panel.
                     */
                    public final void onCleanClicked() {
                        AdManager adManager = AdManager.getInstance();
                        TurboCleanActivity activity = TurboCleanActivity.this;
                        adManager.showCached(TurboCleanActivity.access$resolveTitle(activity,
                                TurboCleanActivity.access$getCurrentTitle$p(activity)), null);
                        TurboCleanActivity.access$startPulseAnimation(TurboCleanActivity.this);
                        ResultsViewModel viewModel = TurboCleanActivity.access$getViewModel$p(TurboCleanActivity.this);
                        if (viewModel != null) {
                            // With no view model the refresh is skipped and the completion panel
                            // is never reached from this tap.
                            viewModel.refresh(new CleanStartAction(TurboCleanActivity.this));
                        }
                    }

                    public CleanClickAction() {
                        super(0);
                    }
                }
                scannedListView.setOnCleanClickListener(new CleanClickAction());
            }
        }
        TurboCleanScannedBinding binding1 = this.binding;
        if (binding1 != null) {
            TurboCleanScannedListView scannedListView = binding1.scannedListView;
            if (scannedListView != null) {
                // Splits the formatted selected size into its number and unit parts
                final class SizeChangeAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke(((Number) o).longValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * The size is formatted once and the same text goes through two decoded
                     * regexes: the first result fills the value view as it is, the second is
                     * trimmed and fills the unit view.
                     */
                    public final void invoke(long size) {
                        String formatted = ByteFormatter.format(size);
                        String sizeValue = new Regex(StringDecoder.decode(new byte[]{},
                                new byte[]{})).replace(formatted, "");
                        // The binding is looked up through the accessor on every call, because the
                        // listener can fire at any point in the activity's life.
                        TurboCleanScannedBinding currentBinding = TurboCleanActivity.access$getBinding$p(TurboCleanActivity.this);
                        TextView unitView = null;
                        TextView sizeValueText;
                        if (currentBinding != null) {
                            sizeValueText = currentBinding.sizeValueText;
                        } else {
                            sizeValueText = null;
                        }
                        if (sizeValueText != null) {
                            sizeValueText.setText(sizeValue);
                        }
                        String sizeUnit = StringsKt.trim(new Regex(StringDecoder.decode(new byte[]{},
                                new byte[]{})).replace(formatted, "")).toString();
                        TurboCleanScannedBinding currentBinding1 = TurboCleanActivity.access$getBinding$p(TurboCleanActivity.this);
                        if (currentBinding1 != null) {
                            unitView = currentBinding1.sizeUnitText;
                        }
                        if (unitView != null) {
                            unitView.setText(sizeUnit);
                        }
                    }

                    public SizeChangeAction() {
                        super(1);
                    }
                }
                scannedListView.setOnSizeChangedListener(new SizeChangeAction());
            }
        }
        ResultsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData data = viewModel.getResults();
            if (data != null) {
                final class ScanResultObserver extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((ArrayList) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Each emission replaces the list view's data with the posted list, which
                     * ScanFinishUiAction supplies.
                     */
                    public final void invoke(ArrayList<TreeNode> list) {
                        TurboCleanScannedBinding currentBinding = TurboCleanActivity.access$getBinding$p(TurboCleanActivity.this);
                        if (currentBinding != null) {
                            TurboCleanScannedListView scannedListView = currentBinding.scannedListView;
                            if (scannedListView != null) {
                                scannedListView.setData(list);
                            }
                        }
                    }

                    public ScanResultObserver() {
                        super(1);
                    }
                }
                ScanResultObserver observer = new ScanResultObserver();
                // Observing with this activity as the lifecycle owner means the observer receives
                // values only while the activity is at least started and is removed when it is
                // destroyed.
                data.observe(this, new FunctionObserver(observer));
            }
        }
    }

    @Override
    public void onAccessGranted() {
        // The event carries the device's SDK level as its value.
        EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(Build.VERSION.SDK_INT));
        startScan();
    }

    /**
     * Only the fast scan type logs a click here; every other type, and a null type, logs nothing.
     */
    public final void logPermissionConfirm() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null && !Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE);
            }
        }
    }

    /**
     * Logs a page-show event for the fast, junk and video types, each with its own key; the
     * social-app types, deep clean and any other type log nothing.
     */
    public final void logPageShow(ScanTaskType task) {
        if (!Intrinsics.areEqual(task, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(task, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(task, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(task, SocialApp.WhatsApp.INSTANCE)
                && !Intrinsics.areEqual(task, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
            if (Intrinsics.areEqual(task, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logShow(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (Intrinsics.areEqual(task, ScanTaskType.JunkScanTask.INSTANCE)) {
                EventLogger.logShow(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (Intrinsics.areEqual(task, ScanTaskType.VideoScanTask.INSTANCE)) {
                EventLogger.logShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the fast scan type logs a show event for the permission dialog; every other type, and a
     * null type, logs nothing.
     */
    public final void logPermissionDialogShow() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null && !Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logShow(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (!Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE);
            }
        }
    }

    /**
     * Switches from the progress panel to the toolbar panel for the clean phase. The shared
     * animators get the clean-phase listeners and start, the progress panel is hidden (8 is
     * View.GONE), the toolbar panel is shown (0 is View.VISIBLE) and its Lottie animation plays.
     * Any exception is caught and wrapped in a Result that is not returned, so a failure here
     * stops the remaining steps but does not reach the caller.
     */
    public final void startPulseAnimation() {
        try {
            ValueAnimator pulseAnimator = this.pulseAnimator;
            if (pulseAnimator != null) {
                TurboCleanActivity activity = this;
                // Listeners are added, not replaced; cancelScanAnimations has to clear the
                // scan-phase listeners first, or both listeners would react to the same animator.
                pulseAnimator.addUpdateListener(animator -> updateCleanScale(activity, animator));
            }
            ValueAnimator pulseAnimator1 = this.pulseAnimator;
            if (pulseAnimator1 != null) {
                pulseAnimator1.start();
            }
            // iconAnimator is null for the fixed-icon types, which then keep the static icon set
            // by initAnimators.
            ValueAnimator iconAnimator = this.iconAnimator;
            if (iconAnimator != null) {
                TurboCleanActivity activity = this;
                iconAnimator.addUpdateListener(animator -> updateCleanFrame(activity, animator));
            }
            ValueAnimator iconAnimator1 = this.iconAnimator;
            if (iconAnimator1 != null) {
                iconAnimator1.start();
            }
            TurboCleanScannedBinding binding = this.binding;
            Unit result = null;
            ProgressBinding progressBinding;
            View root;
            if (binding != null && (progressBinding = binding.progressBinding) != null) {
                root = progressBinding.getRoot();
            } else {
                root = null;
            }
            if (root != null) {
                root.setVisibility(8);
            }
            TurboCleanScannedBinding binding1 = this.binding;
            ToolbarBinding toolbarBinding;
            View root1;
            if (binding1 != null && (toolbarBinding = binding1.toolbarBinding) != null) {
                root1 = toolbarBinding.getRoot();
            } else {
                root1 = null;
            }
            if (root1 != null) {
                root1.setVisibility(0);
            }
            TurboCleanScannedBinding binding2 = this.binding;
            if (binding2 != null) {
                ToolbarBinding toolbarBinding1 = binding2.toolbarBinding;
                if (toolbarBinding1 != null) {
                    LottieAnimationView resultAnimation = toolbarBinding1.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.playAnimation();
                        result = Unit.INSTANCE;
                    }
                }
            }
            Result.constructor_impl(result);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
    }

    /**
     * Ends the clean phase on screen: the toolbar panel is hidden, the info panel is shown and its
     * Lottie animation plays. What follows is decided when that animation ends. Exceptions are
     * caught and wrapped the same way as in the start methods.
     */
    public final void showCompletion() {
        try {
            TurboCleanScannedBinding binding = this.binding;
            Unit result = null;
            ToolbarBinding toolbarBinding;
            View root;
            if (binding != null && (toolbarBinding = binding.toolbarBinding) != null) {
                root = toolbarBinding.getRoot();
            } else {
                root = null;
            }
            if (root != null) {
                root.setVisibility(8);
            }
            TurboCleanScannedBinding binding1 = this.binding;
            ScanInfoBinding infoBinding;
            View root1;
            if (binding1 != null && (infoBinding = binding1.infoBinding) != null) {
                root1 = infoBinding.getRoot();
            } else {
                root1 = null;
            }
            if (root1 != null) {
                root1.setVisibility(0);
            }
            TurboCleanScannedBinding binding2 = this.binding;
            if (binding2 != null) {
                ScanInfoBinding infoBinding1 = binding2.infoBinding;
                if (infoBinding1 != null) {
                    LottieAnimationView resultAnimation = infoBinding1.resultAnimation;
                    if (resultAnimation != null) {
                        // The end listener is attached before playAnimation so the end of a short
                        // animation cannot be missed.
                        resultAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(@NonNull Animator animator) {
                                super.onAnimationEnd(animator);
                                // The animation can end after the screen is finishing or gone;
                                // returning then keeps it from showing an ad or navigating.
                                if (!ActivityUtils.isAlive(TurboCleanActivity.this)) {
                                    return;
                                }
                                // Not finished: ask for an interstitial and let AnimatorEndHandler
                                // open the detail page whatever the result. Finished: an
                                // interstitial already succeeded after the scan, so open the
                                // detail page directly.
                                if (!TurboCleanActivity.access$getScanFinished$p(TurboCleanActivity.this)) {
                                    TurboCleanActivity activity = TurboCleanActivity.this;
                                    TurboCleanActivity.access$confirmWithCallback(activity,
                                            TurboCleanActivity.resolveTitle$default(activity, null, 1, null),
                                            new AnimatorEndHandler(TurboCleanActivity.this));
                                } else {
                                    TurboCleanActivity.access$openTaskDetail(TurboCleanActivity.this);
                                }
                            }
                        });
                    }
                }
            }
            TurboCleanScannedBinding binding3 = this.binding;
            if (binding3 != null) {
                ScanInfoBinding infoBinding1 = binding3.infoBinding;
                if (infoBinding1 != null) {
                    LottieAnimationView resultAnimation = infoBinding1.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.playAnimation();
                        result = Unit.INSTANCE;
                    }
                }
            }
            Result.constructor_impl(result);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
    }

    /**
     * Fills the title texts from the task type, styles the title bar and wires the back arrow, the
     * two clean buttons and the system back press. Only the fast type uses the plain title; the
     * video, junk and social-app types fill a format string with a per-type name, and deep clean
     * or any other type gets an empty title. With a null cleanType no title is set, but the
     * styling and listeners are still applied.
     */
    public final void setupViews() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null) {
            String title;
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                title = AppEnvironment.getContext().getString(R.string.turbo_clean_title);
            } else if (Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)) {
                title = AppEnvironment.getContext()
                        .getString(R.string.turbo_clean_title_format, AppEnvironment.getContext().getString(R.string.turbo_clean_video));
            } else if (Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE)) {
                title = AppEnvironment.getContext()
                        .getString(R.string.turbo_clean_title_format, AppEnvironment.getContext().getString(R.string.turbo_clean_junk));
            } else if (Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE)) {
                title = AppEnvironment.getContext()
                        .getString(R.string.turbo_clean_title_format, AppEnvironment.getContext().getString(R.string.turbo_clean_facebook));
            } else if (Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)) {
                title = AppEnvironment.getContext()
                        .getString(R.string.turbo_clean_title_format, AppEnvironment.getContext().getString(R.string.turbo_clean_telegram));
            } else if (Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE)) {
                title = AppEnvironment.getContext()
                        .getString(R.string.turbo_clean_title_format, AppEnvironment.getContext().getString(R.string.turbo_clean_tiktok));
            } else if (Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
                title = AppEnvironment.getContext()
                        .getString(R.string.turbo_clean_title_format, AppEnvironment.getContext().getString(R.string.turbo_clean_instagram));
            } else {
                title = "";
            }
            // The same title goes to the title bar, the progress panel and the toolbar panel.
            TurboCleanScannedBinding binding = this.binding;
            if (binding != null) {
                BaseTitle titleBar = binding.titleBar;
                if (titleBar != null) {
                    titleBar.setTitle(title, false);
                }
            }
            TurboCleanScannedBinding binding1 = this.binding;
            TextView cleanTitleText = null;
            ProgressBinding progressBinding;
            TextView scanTitleText;
            if (binding1 != null && (progressBinding = binding1.progressBinding) != null) {
                scanTitleText = progressBinding.titleText;
            } else {
                scanTitleText = null;
            }
            if (scanTitleText != null) {
                scanTitleText.setText(title);
            }
            TurboCleanScannedBinding binding2 = this.binding;
            if (binding2 != null) {
                ToolbarBinding toolbarBinding = binding2.toolbarBinding;
                if (toolbarBinding != null) {
                    cleanTitleText = toolbarBinding.titleText;
                }
            }
            if (cleanTitleText != null) {
                cleanTitleText.setText(title);
            }
        }
        TurboCleanScannedBinding binding = this.binding;
        if (binding != null) {
            BaseTitle titleBar = binding.titleBar;
            if (titleBar != null) {
                titleBar.setBackgroundResource(R.color.turbo_clean_title_bg);
            }
        }
        TurboCleanScannedBinding binding1 = this.binding;
        if (binding1 != null) {
            BaseTitle titleBar = binding1.titleBar;
            if (titleBar != null) {
                titleBar.setBackIcon(R.drawable.ic_title_back);
            }
        }
        TurboCleanScannedBinding binding2 = this.binding;
        if (binding2 != null) {
            BaseTitle titleBar = binding2.titleBar;
            if (titleBar != null) {
                TurboCleanActivity activity = this;
                // The title bar's back arrow leads to the same clean dialog as the system back
                // press.
                titleBar.setBackClickListener(clicked -> onTitleBackClick(activity, clicked));
            }
        }
        TurboCleanScannedBinding binding3 = this.binding;
        if (binding3 != null) {
            ProgressBinding progressBinding = binding3.progressBinding;
            if (progressBinding != null) {
                View cleanButton = progressBinding.cleanButton;
                if (cleanButton != null) {
                    // The progress panel's button opens the task detail page directly, with an 800
                    // ms debounce against double taps.
                    cleanButton.setOnClickListener(new evlenia.SingleClickListener(cleanButton, 800L, clicked -> {
                        openTaskDetail();
                        return Unit.INSTANCE;
                    }));
                }
            }
        }
        TurboCleanScannedBinding binding4 = this.binding;
        if (binding4 != null) {
            ToolbarBinding toolbarBinding = binding4.toolbarBinding;
            if (toolbarBinding != null) {
                View cleanButton = toolbarBinding.cleanButton;
                if (cleanButton != null) {
                    // The toolbar panel's button opens the clean dialog instead, with the same 800
                    // ms debounce.
                    cleanButton.setOnClickListener(new evlenia.SingleClickListener(cleanButton, 800L, clicked -> {
                        showCleanDialog();
                        return Unit.INSTANCE;
                    }));
                }
            }
        }
        // An enabled callback takes over back presses, so back opens the clean dialog rather than
        // closing the screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                TurboCleanActivity.access$showCleanDialog(TurboCleanActivity.this);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and set first so that later steps, and onDestroy after an early
        // finish, find the views.
        TurboCleanScannedBinding inflated = TurboCleanScannedBinding.inflate(getLayoutInflater());
        binding = inflated;
        setContentView(inflated != null ? inflated.getRoot() : null);
        Intent intent = getIntent();
        Serializable serializableExtra;
        if (intent != null) {
            serializableExtra = intent.getSerializableExtra(EXTRA_TASK);
        } else {
            serializableExtra = null;
        }
        // A missing intent, a missing extra or a value of another type closes the screen before
        // cleanType and the view model are set, leaving later null checks to skip their work.
        if (!(serializableExtra instanceof ScanTaskType)) {
            finish();
            return;
        }
        ScanTaskType task = (ScanTaskType) serializableExtra;
        cleanType = task;
        // ViewModelProvider gives back the same instance for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ResultsViewModel.class);
        // Preloads the interstitial under the default-title key that both confirmWithCallback
        // callers later ask for.
        InterstitialAdManager.getInstance().preload(resolveTitle$default(this, null, 1, null));
        // The order below matters: views and titles first, then the scan wiring, then the
        // permission launchers, and the permission check, which can start the scan at once, last.
        logPageShow(task);
        setupImmersion();
        setupViews();
        initScan(task);
        // Launchers are registered during onCreate so that a permission request made from the
        // guide dialog can be launched later.
        StoragePermissionHelper.registerLaunchers(this);
        checkPermissionAndScan();
    }

    @Override
    public void onDestroy() {
        // Stops everything this screen started: any open dialog, all three animation groups, and
        // the tracker's hold on the task and callback, then detaches from the permission helper.
        super.onDestroy();
        MessageDialogFragment cleanDialog = this.cleanDialog;
        if (cleanDialog != null) {
            CommonExtKt.dismissFragmentAllowingStateLoss(cleanDialog);
        }
        cancelScanAnimations();
        cancelPulseAnimations();
        cancelCleanAnimations();
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null) {
            // Skipped when onCreate finished early, since cleanType is then null.
            EventTracker2.Holder.get().track(cleanType, scanCallback);
        }
        StoragePermissionHelper.removeListener(this);
        StoragePermissionHelper.unregisterLaunchers();
    }

    /**
     * Scan-phase counterpart of startPulseAnimation: the shared animators get the scan-phase
     * listeners, the progress panel is shown (0 is View.VISIBLE) and its Lottie animation plays;
     * isAnimationRunning later reads that Lottie view. Exceptions are caught and wrapped the same
     * way.
     */
    public final void startScanAnimation() {
        try {
            ValueAnimator pulseAnimator = this.pulseAnimator;
            if (pulseAnimator != null) {
                TurboCleanActivity activity = this;
                pulseAnimator.addUpdateListener(animator -> updateScanScale(activity, animator));
            }
            ValueAnimator pulseAnimator1 = this.pulseAnimator;
            if (pulseAnimator1 != null) {
                pulseAnimator1.start();
            }
            ValueAnimator iconAnimator = this.iconAnimator;
            if (iconAnimator != null) {
                TurboCleanActivity activity = this;
                iconAnimator.addUpdateListener(animator -> updateScanFrame(activity, animator));
            }
            ValueAnimator iconAnimator1 = this.iconAnimator;
            if (iconAnimator1 != null) {
                iconAnimator1.start();
            }
            TurboCleanScannedBinding binding = this.binding;
            Unit result = null;
            ProgressBinding progressBinding;
            View root;
            if (binding != null && (progressBinding = binding.progressBinding) != null) {
                root = progressBinding.getRoot();
            } else {
                root = null;
            }
            if (root != null) {
                root.setVisibility(0);
            }
            TurboCleanScannedBinding binding1 = this.binding;
            if (binding1 != null) {
                ProgressBinding progressBinding1 = binding1.progressBinding;
                if (progressBinding1 != null) {
                    LottieAnimationView resultAnimation = progressBinding1.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.playAnimation();
                        result = Unit.INSTANCE;
                    }
                }
            }
            Result.constructor_impl(result);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
    }

    /**
     * Only the fast scan type logs a click when the clean dialog is confirmed; every other type,
     * and a null type, logs nothing.
     */
    public final void logDialogConfirm() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null && !Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE);
            }
        }
    }

    /**
     * Opens the clean dialog, dismissing any earlier one first, so at most one is held in
     * cleanDialog. The arguments carry a numeric dialog type for the task and whether the progress
     * animation is still playing.
     */
    public final void showCleanDialog() {
        // The click is logged before the dialog is built, so it is logged even if the dialog fails
        // to open.
        reportPageView();
        MessageDialogFragment cleanDialog = this.cleanDialog;
        if (cleanDialog != null) {
            CommonExtKt.dismissFragmentAllowingStateLoss(cleanDialog);
        }
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        ScanTaskType cleanType = this.cleanType;
        // With a null cleanType the bundle stays empty and the dialog gets no type.
        if (cleanType != null) {
            int dialogType;
            // Each known type has its own number; for example JunkScanTask puts 32 and TikTok puts
            // 28. A type outside these eight throws UnknownTaskTypeException before the dialog is
            // shown.
            if (Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                dialogType = 30;
            } else if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                dialogType = 31;
            } else if (Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE)) {
                dialogType = 32;
            } else if (Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)) {
                dialogType = 33;
            } else if (Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE)) {
                dialogType = 28;
            } else if (Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
                dialogType = 27;
            } else if (Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE)) {
                dialogType = 26;
            } else {
                if (!Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)) {
                    throw new UnknownTaskTypeException();
                }
                dialogType = 29;
            }
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dialogType);
            bundle.putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isAnimationRunning());
        }
        dialog.setArguments(bundle);
        dialog.setActivity(this);
        TurboCleanActivity activity = this;
        // Confirm and cancel are routed to the log methods for the dialog.
        dialog.setOnConfirm(() -> access$logDialogConfirm(activity));
        dialog.setOnCancel(() -> access$logDialogCancel(activity));
        dialog.show(getSupportFragmentManager(), "");
        this.cleanDialog = dialog;
    }

    /**
     * Shows the dialog that explains the storage permission, logging its display first. Confirm
     * logs and requests all-files access, passing this activity as the StorageListener; cancel
     * logs and goes straight to onAccessDenied.
     */
    public final void launchGuide() {
        logPermissionDialogShow();
        ConfirmDialogFragment permissionDialog = new ConfirmDialogFragment();
        permissionDialog.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onCancel() {
                TurboCleanActivity.access$logPermissionCancel(TurboCleanActivity.this);
                TurboCleanActivity.this.onAccessDenied();
            }

            @Override
            public void onConfirm() {
                TurboCleanActivity.access$logPermissionConfirm(TurboCleanActivity.this);
                TurboCleanActivity activity = TurboCleanActivity.this;
                StoragePermissionHelper.requestAccess(activity, true, activity);
            }
        };
        permissionDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Only the fast scan type logs a click when the clean dialog opens; every other type, and a
     * null type, logs nothing.
     */
    public final void reportPageView() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null && !Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE);
            }
        }
    }

    /**
     * When isAvailable is false the scan starts right away. When it is true, the scan starts only
     * if all-files access is already held, and the guide dialog is shown otherwise.
     */
    public final void checkPermissionAndScan() {
        if (StoragePermissionHelper.isAvailable()) {
            if (StoragePermissionHelper.hasAllFilesAccess(this)) {
                startScan();
            } else {
                launchGuide();
            }
        } else {
            startScan();
        }
    }

    /**
     * A null cleanType does nothing; otherwise the tracker starts the scan with scanCallback and
     * the scan-phase animations begin.
     */
    public final void startScan() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null) {
            EventTracker2.Holder.get().startScan(cleanType, scanCallback);
            startScanAnimation();
        }
    }

    /**
     * Stops the clean phase and hides the toolbar panel. Update listeners are removed before each
     * animator is cancelled so that the next start attaches only its own listener. The toolbar
     * Lottie view loses its listeners and animation too. Exceptions are caught the same way as in
     * the start methods.
     */
    public final void cancelPulseAnimations() {
        try {
            ValueAnimator iconAnimator = this.iconAnimator;
            if (iconAnimator != null) {
                iconAnimator.removeAllUpdateListeners();
            }
            ValueAnimator iconAnimator1 = this.iconAnimator;
            if (iconAnimator1 != null) {
                iconAnimator1.cancel();
            }
            ValueAnimator pulseAnimator = this.pulseAnimator;
            if (pulseAnimator != null) {
                pulseAnimator.removeAllUpdateListeners();
            }
            ValueAnimator pulseAnimator1 = this.pulseAnimator;
            if (pulseAnimator1 != null) {
                pulseAnimator1.cancel();
            }
            TurboCleanScannedBinding binding = this.binding;
            if (binding != null) {
                ToolbarBinding toolbarBinding = binding.toolbarBinding;
                if (toolbarBinding != null) {
                    LottieAnimationView resultAnimation = toolbarBinding.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.removeAllAnimatorListeners();
                    }
                }
            }
            TurboCleanScannedBinding binding1 = this.binding;
            if (binding1 != null) {
                ToolbarBinding toolbarBinding = binding1.toolbarBinding;
                if (toolbarBinding != null) {
                    LottieAnimationView resultAnimation = toolbarBinding.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.cancelAnimation();
                    }
                }
            }
            TurboCleanScannedBinding binding2 = this.binding;
            ToolbarBinding toolbarBinding;
            View root;
            if (binding2 != null && (toolbarBinding = binding2.toolbarBinding) != null) {
                root = toolbarBinding.getRoot();
            } else {
                root = null;
            }
            if (root != null) {
                root.setVisibility(8);
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
    }

    /**
     * Only the fast scan type logs a click when the clean dialog is cancelled; every other type,
     * and a null type, logs nothing.
     */
    public final void logDialogCancel() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null && !Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logClick(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (!Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE);
            }
        }
    }

    /**
     * Prepares the animators for a task type. The four social-app types and junk get a fixed icon
     * on both panels and no frame animator. Video, fast and deep clean get the repeating frame
     * animator instead. The pulse animator is created for every type.
     */
    public final void initAnimators(ScanTaskType task) {
        SocialApp.Facebook facebook = SocialApp.Facebook.INSTANCE;
        boolean isFacebook = Intrinsics.areEqual(task, facebook);
        boolean matched = true;
        if ((((isFacebook ? true : Intrinsics.areEqual(task, SocialApp.TikTok.INSTANCE)) ? true
                : Intrinsics.areEqual(task, SocialApp.WhatsApp.INSTANCE)) ? true : Intrinsics.areEqual(task, SocialApp.Telegram.INSTANCE)) ? true
                : Intrinsics.areEqual(task, ScanTaskType.JunkScanTask.INSTANCE)) {
            // These types show a fixed icon instead of the frame animation
            int iconRes;
            if (Intrinsics.areEqual(task, SocialApp.TikTok.INSTANCE)) {
                iconRes = R.drawable.ic_turbo_tiktok;
            } else if (Intrinsics.areEqual(task, facebook)) {
                iconRes = R.drawable.ic_turbo_facebook;
            } else if (Intrinsics.areEqual(task, SocialApp.Telegram.INSTANCE)) {
                iconRes = R.drawable.ic_turbo_telegram;
            } else if (Intrinsics.areEqual(task, SocialApp.WhatsApp.INSTANCE)) {
                iconRes = R.drawable.ic_turbo_instagram;
            } else if (Intrinsics.areEqual(task, ScanTaskType.JunkScanTask.INSTANCE)) {
                // Junk uses frame 5 as its fixed icon.
                iconRes = R.drawable.ic_turbo_frame_5;
            } else {
                iconRes = 0;
            }
            TurboCleanScannedBinding binding = this.binding;
            if (binding != null) {
                ProgressBinding progressBinding = binding.progressBinding;
                if (progressBinding != null) {
                    ImageView iconView = progressBinding.iconView;
                    if (iconView != null) {
                        iconView.setImageResource(iconRes);
                    }
                }
            }
            TurboCleanScannedBinding binding1 = this.binding;
            if (binding1 != null) {
                ToolbarBinding toolbarBinding = binding1.toolbarBinding;
                if (toolbarBinding != null) {
                    ImageView iconView = toolbarBinding.iconView;
                    if (iconView != null) {
                        iconView.setImageResource(iconRes);
                    }
                }
            }
        } else if (!(Intrinsics.areEqual(task, ScanTaskType.VideoScanTask.INSTANCE) ? true : Intrinsics.areEqual(task, ScanTaskType.FastScanTask.INSTANCE))
                ? Intrinsics.areEqual(task, ScanTaskType.DeepCleanScanTask.INSTANCE) : matched) {
            // Eleven keyframes over 12 s give ten steps of 1.2 s; the int evaluator truncates, so
            // at 3 s (fraction 0.25, halfway between keyframes 3 and 4) the value is 3, and each
            // frame holds for about one step.
            ValueAnimator animator = ValueAnimator.ofInt(1, 2, 3, 4, 5, 6, 5, 4, 3, 2, 1);
            animator.setDuration(12000L);
            // -1 is ValueAnimator.INFINITE, so the animator runs until a cancel method stops it.
            animator.setRepeatCount(-1);
            animator.setInterpolator(new LinearInterpolator());
            this.iconAnimator = animator;
        }
        // Scale goes 0.8 to 1.1 and back every 2 s; for example at 0.5 s (fraction 0.25) the value
        // is 0.95.
        ValueAnimator animator = ValueAnimator.ofFloat(0.8F, 1.1F, 0.8F);
        animator.setDuration(2000L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        pulseAnimator = animator;
    }

    /**
     * Stops the info panel's Lottie animation, removes its listeners so the completion end
     * listener cannot fire later, and hides the panel; exceptions are caught as elsewhere.
     */
    public final void cancelCleanAnimations() {
        try {
            TurboCleanScannedBinding binding = this.binding;
            if (binding != null) {
                ScanInfoBinding infoBinding = binding.infoBinding;
                if (infoBinding != null) {
                    LottieAnimationView resultAnimation = infoBinding.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.removeAllAnimatorListeners();
                    }
                }
            }
            TurboCleanScannedBinding binding1 = this.binding;
            if (binding1 != null) {
                ScanInfoBinding infoBinding = binding1.infoBinding;
                if (infoBinding != null) {
                    LottieAnimationView resultAnimation = infoBinding.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.cancelAnimation();
                    }
                }
            }
            TurboCleanScannedBinding binding2 = this.binding;
            ScanInfoBinding infoBinding;
            View root;
            if (binding2 != null && (infoBinding = binding2.infoBinding) != null) {
                root = infoBinding.getRoot();
            } else {
                root = null;
            }
            if (root != null) {
                root.setVisibility(8);
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
    }

    /**
     * Stops the scan phase: both animators lose their update listeners and are cancelled, the
     * progress panel's Lottie view is stopped and cleared, and the panel is hidden.
     * ScanFinishCoroutine calls this before any clean-phase start, which keeps the two phases'
     * listeners from stacking.
     */
    public final void cancelScanAnimations() {
        try {
            ValueAnimator iconAnimator = this.iconAnimator;
            if (iconAnimator != null) {
                iconAnimator.removeAllUpdateListeners();
            }
            ValueAnimator iconAnimator1 = this.iconAnimator;
            if (iconAnimator1 != null) {
                iconAnimator1.cancel();
            }
            ValueAnimator pulseAnimator = this.pulseAnimator;
            if (pulseAnimator != null) {
                pulseAnimator.removeAllUpdateListeners();
            }
            ValueAnimator pulseAnimator1 = this.pulseAnimator;
            if (pulseAnimator1 != null) {
                pulseAnimator1.cancel();
            }
            TurboCleanScannedBinding binding = this.binding;
            if (binding != null) {
                ProgressBinding progressBinding = binding.progressBinding;
                if (progressBinding != null) {
                    LottieAnimationView resultAnimation = progressBinding.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.removeAllAnimatorListeners();
                    }
                }
            }
            TurboCleanScannedBinding binding1 = this.binding;
            if (binding1 != null) {
                ProgressBinding progressBinding = binding1.progressBinding;
                if (progressBinding != null) {
                    LottieAnimationView resultAnimation = progressBinding.resultAnimation;
                    if (resultAnimation != null) {
                        resultAnimation.cancelAnimation();
                    }
                }
            }
            TurboCleanScannedBinding binding2 = this.binding;
            ProgressBinding progressBinding;
            View root;
            if (binding2 != null && (progressBinding = binding2.progressBinding) != null) {
                root = progressBinding.getRoot();
            } else {
                root = null;
            }
            if (root != null) {
                root.setVisibility(8);
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.constructor_impl(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onAccessDenied() {
        Log.d(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without auto-scan the screen hands over to the fallback page; with auto-scan it just
        // closes.
        if (!isAutoScan()) {
            openFallbackPage();
            return;
        }
        finish();
    }

    /**
     * Opens the detail page with the task's id when a type is known; the screen finishes either
     * way, so this also works as the exit path.
     */
    public final void openTaskDetail() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null) {
            TaskDetailActivity.start(this, cleanType.getTaskId(), "", true, "");
        }
        finish();
    }

    /**
     * The target class comes from AppManager; the screen finishes right after starting it.
     */
    public final void openFallbackPage() {
        Intent intent = new Intent(this, AppManager.getInstance().fallbackClass);
        intent.putExtras(new Bundle());
        startActivity(intent);
        finish();
    }

    /**
     * Picks the key for the current type: each type has a pair of spec classes, the plain one when
     * key equals defaultTitle and the ad variant otherwise. A null cleanType and any unlisted
     * type, such as deep clean, fall back to the fast-scan pair. Example: JunkScanTask with a key
     * other than defaultTitle returns JunkScanAdSpec's trbews() value.
     */
    public final String resolveTitle(String key) {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType == null) {
            cleanType = ScanTaskType.FastScanTask.INSTANCE;
        }
        return Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new FastScanSpec().trbews() : new FastScanAdSpec().trbews()
                : Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new JunkScanSpec().trbews() : new JunkScanAdSpec().trbews()
                : Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new VideoSpec().trbews() : new VideoAdSpec().trbews()
                : Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new FacebookSpec().trbews() : new FacebookAdSpec().trbews()
                : Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new TelegramSpec().trbews() : new TelegramAdSpec().trbews()
                : Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new TikTokSpec().trbews() : new TikTokAdSpec().trbews()
                : Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)
                ? Intrinsics.areEqual(defaultTitle, key) ? new InstagramSpec().trbews() : new InstagramAdSpec().trbews()
                : Intrinsics.areEqual(defaultTitle, key) ? new FastScanSpec().trbews() : new FastScanAdSpec().trbews();
    }

    /**
     * Only the fast scan type logs a click when the permission dialog is cancelled; every other
     * type, and a null type, logs nothing.
     */
    public final void logPermissionCancel() {
        ScanTaskType cleanType = this.cleanType;
        if (cleanType != null && !Intrinsics.areEqual(cleanType, ScanTaskType.VideoScanTask.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.Facebook.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.Telegram.INSTANCE)
                && !Intrinsics.areEqual(cleanType, SocialApp.TikTok.INSTANCE) && !Intrinsics.areEqual(cleanType, SocialApp.WhatsApp.INSTANCE)) {
            if (Intrinsics.areEqual(cleanType, ScanTaskType.FastScanTask.INSTANCE)) {
                EventLogger.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!Intrinsics.areEqual(cleanType, ScanTaskType.DeepCleanScanTask.INSTANCE)) {
                Intrinsics.areEqual(cleanType, ScanTaskType.JunkScanTask.INSTANCE);
            }
        }
    }

    /**
     * Static accessors below are how the lambda, coroutine and callback classes in this package
     * reach the activity's fields and methods.
     */
    public static final void access$showCleanDialog(TurboCleanActivity activity) {
        activity.showCleanDialog();
    }

    public static final void access$openTaskDetail(TurboCleanActivity activity) {
        activity.openTaskDetail();
    }

    /**
     * Target of the title bar's back arrow; the view argument is ignored.
     */
    public static final void onTitleBackClick(TurboCleanActivity activity, View view) {
        activity.showCleanDialog();
    }

    public static final TurboCleanScannedBinding access$getBinding$p(TurboCleanActivity activity) {
        return activity.binding;
    }

    public static final void access$setScanFinished$p(TurboCleanActivity activity, boolean scanFinished) {
        activity.scanFinished = scanFinished;
    }

    public static final void access$showCompletion(TurboCleanActivity activity) {
        activity.showCompletion();
    }

    public static final String access$getCurrentTitle$p(TurboCleanActivity activity) {
        return activity.currentTitle;
    }

    /**
     * Static entry point that forwards to Companion.start.
     */
    @JvmStatic
    public static final void start(@NonNull Context context, @NonNull ScanTaskType task) {
        Companion.start(context, task);
    }

    public static final boolean access$getScanFinished$p(TurboCleanActivity activity) {
        return activity.scanFinished;
    }

    public static final void access$logPermissionConfirm(TurboCleanActivity activity) {
        activity.logPermissionConfirm();
    }

    public static final void access$startPulseAnimation(TurboCleanActivity activity) {
        activity.startPulseAnimation();
    }

    public static final void access$cancelScanAnimations(TurboCleanActivity activity) {
        activity.cancelScanAnimations();
    }

    public static final ResultsViewModel access$getViewModel$p(TurboCleanActivity activity) {
        return activity.viewModel;
    }

    public static final void access$logPermissionCancel(TurboCleanActivity activity) {
        activity.logPermissionCancel();
    }

    public static final void access$logDialogCancel(TurboCleanActivity activity) {
        activity.logDialogCancel();
    }

    public static final void access$logDialogConfirm(TurboCleanActivity activity) {
        activity.logDialogConfirm();
    }

    /**
     * Bit 0 of mask marks the key as omitted: mask 1 with a null key resolves defaultTitle, while
     * mask 0 passes the key through unchanged.
     */
    public static String resolveTitle$default(TurboCleanActivity activity, String key, int mask, Object unused) {
        return activity.resolveTitle((mask & 1) != 0 ? activity.defaultTitle : key);
    }

    public static final void access$cancelPulseAnimations(TurboCleanActivity activity) {
        activity.cancelPulseAnimations();
    }

    public static final String access$resolveTitle(TurboCleanActivity activity, String key) {
        return activity.resolveTitle(key);
    }

    public static final void access$confirmWithCallback(TurboCleanActivity activity, String key, Function1 callback) {
        activity.confirmWithCallback(key, callback);
    }

    /**
     * The interstitial manager is asked to show the ad for key if it is ready; ResultCallback
     * turns its callbacks into true for onTitle and false for onError.
     */
    public final void confirmWithCallback(String key, Function1<? super Boolean, Unit> callback) {
        InterstitialAdManager.getInstance().showAdIfReady(key, new ResultCallback(callback));
    }

    /**
     * Replaces any earlier callback; the new one is bound to this task type and this activity.
     */
    public final void initScanCallback(ScanTaskType task) {
        scanCallback = new ScanCallback(task, this);
    }

    /**
     * First call runs the lazy intent lookup, later calls reuse the stored value.
     */
    public final boolean isAutoScan() {
        return (Boolean) autoScan$delegate.getValue();
    }

    /**
     * True only when the progress panel's Lottie view exists and is animating; any missing view
     * gives false.
     */
    public final boolean isAnimationRunning() {
        TurboCleanScannedBinding binding = this.binding;
        boolean running = true;
        if (binding != null) {
            ProgressBinding progressBinding = binding.progressBinding;
            if (progressBinding != null) {
                LottieAnimationView resultAnimation = progressBinding.resultAnimation;
                if (resultAnimation != null && true == resultAnimation.isAnimating()) {
                    return running;
                }
            }
        }
        return false;
    }

    public final void setupImmersion() {
        // Makes the navigation bar icons dark to suit the screen's light background.
        ImmersionBar.with(this).navigationBarDarkIcon(true).init();
    }

    public static final class Companion {
        public Companion() {}

        @JvmStatic
        public final void start(@NonNull Context context, @NonNull ScanTaskType task) {
            EventTracker2.Holder holder = EventTracker2.Holder;
            // The tracker is warmed up and this task is removed from it before the screen is
            // launched.
            holder.get().warmUp();
            holder.get().remove(task);
            Intent intent = new Intent(context, TurboCleanActivity.class);
            // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity rejects the call.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), task);
            context.startActivity(intent);
        }

        /**
         * Constructor taking the marker type; it ignores the marker and delegates to the
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
