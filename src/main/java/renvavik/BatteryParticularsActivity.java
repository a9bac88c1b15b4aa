/*
 * Runs a battery scan screen. A looping scan animation plays while a main-thread Handler polls
 * elapsed time, then a health view and a completion animation lead to a reported event and a
 * hand-off to TaskDetailActivity. Setup starts in onInit, which calls initViews: it reads intent
 * flags (each read once through a Lazy), may open another screen, and starts the timer. The
 * polling path from handler to scheduleResult to showBatteryResult shares startTime and elapsedMs.
 * showBatteryResult then wires the health view's start and complete callbacks to startAnimation
 * and showInfoFragment. The binding field is set only in initViews, so every method that touches
 * views needs initViews to have run first.
 */
package renvavik;

import evlenia.AppManager;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.manage.file.battery.widget.BatteryHealthView;

import evlenia.ActivityBatteryBinding;
import evlenia.BuildersKt;
import evlenia.ImageLoadHelper;
import evlenia.Analytics;
import evlenia.BaseActivity3;
import evlenia.BatteryViewModel;
import evlenia.Result;
import evlenia.SingleClickListener;
import evlenia.CommonDialog;
import evlenia.ForecastCallbacks;
import evlenia.MessageDialogFragment;
import evlenia.Prefs;
import com.peltalio.browser.R;
import evlenia.AdManager;
import evlenia.ResourceUtils;
import evlenia.ScanState;
import evlenia.StringDecoder;
import evlenia.SuspendLambda;
import evlenia.TaskLauncher;

import java.lang.ref.WeakReference;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nBatteryParticularsActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BatteryParticularsActivity.kt\ncom/manage/file/battery/BatteryParticularsActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,539:1\n262#2,2:540\n13579#3,2:542\n*S KotlinDebug\n*F\n+ 1 BatteryParticularsActivity.kt\ncom/manage/file/battery/BatteryParticularsActivity\n*L\n338#1:540,2\n484#1:542,2\n*E\n")
public final class BatteryParticularsActivity
        extends BaseActivity3 {
    /**
     * Read from a boolean in the intent's extras bundle, and false when the intent or bundle is
     * missing. When true, back presses are ignored, the title loses its drawables and clicks, and
     * the value is passed to the info dialog.
     */
    @NotNull
    public final Lazy fromNotificationFlag$delegate;
    /**
     * Boolean extra passed to TaskDetailActivity when the screen finishes; false when the intent,
     * its bundle or the key is missing.
     */
    @NotNull
    public final Lazy fromExternal$delegate;
    /**
     * Boolean extra read only inside the exit dialog's leave callback.
     */
    @NotNull
    public final Lazy skipAnimation$delegate;
    /**
     * Boolean extra that turns on the source-tracking branch in initViews and the timestamp write
     * in startAnimation.
     */
    @NotNull
    public final Lazy autoStartFlag$delegate;
    /**
     * Boolean extra that, in initViews, logs an analytics pair and sets sourceTag.
     */
    @NotNull
    public final Lazy batteryModeFlag$delegate;
    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity; its
     * isReady() gates back handling.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    /**
     * Source label passed to analytics and to TaskDetailActivity; it stays null unless a branch in
     * initViews sets it.
     */
    @Nullable
    public String sourceTag;
    /**
     * Milliseconds since startTime, refreshed on each handler tick; scheduleResult reads it to
     * choose between waiting, polling again, or showing the result.
     */
    public long elapsedMs;
    /**
     * Wall-clock start of the scan, set by startTimer; the handler fills it in if it is still null
     * when a tick arrives.
     */
    @Nullable
    public Long startTime;
    /**
     * Bound to the main looper, so scheduleResult and the view changes it leads to run on the UI
     * thread; onDestroy empties its queue.
     */
    @NotNull
    public final Handler handler;
    /**
     * Guards startAnimation so the completion sequence runs at most once, even if the health view
     * fires its start callback again.
     */
    public boolean animationStarted;
    /**
     * Assigned in initViews before any view access; every view method below assumes that has
     * happened.
     */
    public ActivityBatteryBinding binding;
    /**
     * Holds the result of showExitDialog; each dialog callback sets it back to false.
     */
    public boolean dialogShown;
    /**
     * The most recent exit dialog, replaced on every showExitDialog call.
     */
    @Nullable
    public CommonDialog dialog;
    /**
     * Cancelled and cleared in onDestroy when non-null.
     */
    @Nullable
    public Job job;
    /**
     * The Message.what value that the handler treats as a poll tick.
     */
    public static final int MSG_RESULT_CHECK = 1;
    /**
     * Gap between poll ticks. Without the AdManager flag, polling stops once elapsedMs reaches
     * MAX_WAIT_MS, which is about 30 ticks of 200 ms.
     */
    public static final long MESSAGE_DELAY_MS = 200L;
    /**
     * Minimum scan time kept once the AdManager flag is seen: at elapsedMs 1200 the coroutine
     * waits a further 1800 ms before showing the result.
     */
    public static final long MIN_WAIT_MS = 3000L;
    /**
     * Polling limit when the flag is absent; at or past it, scheduleResult shows the result
     * directly.
     */
    public static final long MAX_WAIT_MS = 6000L;
    @NotNull
    public static final String LOOKUP_KEY;
    /**
     * Shared entry point that builds the launch intent for this screen.
     */
    @NotNull
    public static final Launcher LAUNCHER;

    /**
     * Builds only the lazy delegates and the handler. Each delegate waits until its getter is
     * first called before reading the intent, so nothing reads the intent during construction.
     */
    public BatteryParticularsActivity() {
        final class FromNotificationFlagLambda extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            @NotNull
            public final Boolean invoke() {
                // Bundle-based lookup: both the intent and its extras may be null, and either case
                // yields false.
                Intent intent = BatteryParticularsActivity.this.getIntent();
                boolean z = false;
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        z = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                }
                return z;
            }

            public FromNotificationFlagLambda() {
                super(0);
            }
        }
        this.fromNotificationFlag$delegate = LazyKt.lazy(new FromNotificationFlagLambda());
        final class FromExternalLambda extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            @NotNull
            public final Boolean invoke() {
                Intent intent = BatteryParticularsActivity.this.getIntent();
                boolean z = false;
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        z = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                }
                return z;
            }

            public FromExternalLambda() {
                super(0);
            }
        }
        this.fromExternal$delegate = LazyKt.lazy(new FromExternalLambda());
        final class SkipAnimationLambda extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            @NotNull
            public final Boolean invoke() {
                Intent intent = BatteryParticularsActivity.this.getIntent();
                // getBooleanExtra form: only the intent can be null here, and a missing key also
                // yields false.
                return intent != null ? intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false) : false;
            }

            public SkipAnimationLambda() {
                super(0);
            }
        }
        this.skipAnimation$delegate = LazyKt.lazy(new SkipAnimationLambda());
        final class AutoStartFlagLambda extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            @NotNull
            public final Boolean invoke() {
                Intent intent = BatteryParticularsActivity.this.getIntent();
                return intent != null ? intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false) : false;
            }

            public AutoStartFlagLambda() {
                super(0);
            }
        }
        this.autoStartFlag$delegate = LazyKt.lazy(new AutoStartFlagLambda());
        final class BatteryModeFlagLambda extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            @NotNull
            public final Boolean invoke() {
                Intent intent = BatteryParticularsActivity.this.getIntent();
                return intent != null ? intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false) : false;
            }

            public BatteryModeFlagLambda() {
                super(0);
            }
        }
        this.batteryModeFlag$delegate = LazyKt.lazy(new BatteryModeFlagLambda());
        final class ViewModelLambda extends Lambda<BatteryViewModel> implements Function0<BatteryViewModel> {
            @Override
            @NotNull
            public final BatteryViewModel invoke() {
                // ViewModelProvider keyed to this activity returns the same instance for the
                // activity's lifetime, including across configuration changes.
                return new ViewModelProvider(BatteryParticularsActivity.this).get(BatteryViewModel.class);
            }

            public ViewModelLambda() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelLambda());
        Looper looper = Looper.getMainLooper();
        // Polls the elapsed time until the result can be shown.
        this.handler = new Handler(looper){

            @Override
            public void handleMessage(@NotNull Message msg) {
                // Messages with any other code fall through to the default Handler behaviour.
                if (BatteryParticularsActivity.MSG_RESULT_CHECK == msg.what) {
                    // startTimer normally sets startTime; this null check covers a tick that
                    // arrives without it.
                    if (BatteryParticularsActivity.this.startTime == null) {
                        BatteryParticularsActivity.this.startTime = System.currentTimeMillis();
                    }
                    // For example, start at 10000 and a tick at 10200 give elapsedMs 200.
                    BatteryParticularsActivity.this.elapsedMs = System.currentTimeMillis() - BatteryParticularsActivity.this.startTime;
                    // Only scheduleResult posts the next tick, so the polling loop continues only
                    // through it.
                    BatteryParticularsActivity.this.scheduleResult();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Each getter unboxes its Lazy result: the first call reads the intent, and later calls return
     * the cached value.
     */
    public final boolean getFromNotificationFlag() {
        return (Boolean)this.fromNotificationFlag$delegate.getValue();
    }

    public final boolean getFromExternal() {
        return (Boolean)this.fromExternal$delegate.getValue();
    }

    public final boolean getSkipAnimation() {
        return (Boolean)this.skipAnimation$delegate.getValue();
    }

    public final boolean getAutoStartFlag() {
        return (Boolean)this.autoStartFlag$delegate.getValue();
    }

    public final boolean getBatteryModeFlag() {
        return (Boolean)this.batteryModeFlag$delegate.getValue();
    }

    public final BatteryViewModel getViewModel() {
        return (BatteryViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Returns 0; the layout instead comes from the view binding that initViews inflates and passes
     * to setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean enableImmersion() {
        return false;
    }

    /**
     * Inflates the binding, applies the intent-driven branches, styles the screen, wires the title
     * click, then starts polling and the scan animation. The order matters: binding must be set
     * before any view access, and startTimer must run for the result path to begin.
     */
    public final void initViews() {
        ActivityBatteryBinding activityBatteryBinding = ActivityBatteryBinding.inflate(this.getLayoutInflater());
        this.binding = activityBatteryBinding;
        this.setContentView(activityBatteryBinding.getRoot());
        // Reset on every start; the auto-start branch sets it to the current time only when its
        // nested boolean extra is true.
        TaskLauncher.launchTime = 0L;
        if (this.getFromNotificationFlag()) {
            this.binding.titleText.setCompoundDrawables(null, null, null, null);
            this.binding.titleText.setClickable(false);
        }
        if (this.getBatteryModeFlag()) {
            Analytics.logPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // With auto-start set, either a nested extra routes to a redirect (ErrorActivity or
        // InterstitialActivity, after logging), or another boolean is logged as one of two values.
        if (this.getAutoStartFlag()) {
            if (this.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                TaskLauncher.launchTime = System.currentTimeMillis();
                this.sourceTag = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    // A missing type extra gives -1, which logs nothing; 0, 1 and any other value
                    // each log sourceTag under their own key before the redirect.
                    int type = this.getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    switch (type) {
                        case -1: {
                            // No type given: nothing is logged.
                            break;
                        }
                        case 0: {
                            Analytics.logSource(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sourceTag);
                            break;
                        }
                        case 1: {
                            Analytics.logSource(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sourceTag);
                            break;
                        }
                        default: {
                            Analytics.logSource(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sourceTag);
                        }
                    }
                    // Nothing returns after this call, so the setup steps below still run after
                    // the redirect is requested.
                    this.openScreen(ErrorActivity.class);
                } else {
                    Analytics.logSource(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sourceTag);
                    this.openScreen(InterstitialActivity.class);
                }
            } else {
                // Without the nested extra, only a yes-or-no analytics pair is logged; no screen
                // is opened.
                boolean booleanExtra = this.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                Analytics.logPair(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanExtra ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.applyStatusBarColor(R.color.battery_bg);
        // getTitleView and getButtonView return the same titleText view, so this text sits on the
        // view that also takes the click.
        this.getTitleView().setText(this.getDescriptionText());
        final class ShowInfoClickLambda extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View it) {
                BatteryParticularsActivity.this.showInfoFragment();
            }

            public ShowInfoClickLambda() {
                super(1);
            }
        }
        // SingleClickListener is given 800 ms and the title view; each accepted click opens the
        // info dialog.
        this.getButtonView().setOnClickListener(new SingleClickListener(this.getButtonView(), 800L, new ShowInfoClickLambda()));
        this.startTimer();
        this.showTitle();
        this.trackScreen();
    }

    /**
     * Clears one window flag, adds another, then resolves colorResId through Resources and sets it
     * as the status bar colour.
     */
    public final void applyStatusBarColor(int colorResId) {
        this.getWindow().clearFlags(67108864);
        this.getWindow().addFlags(Integer.MIN_VALUE);
        this.getWindow().setStatusBarColor(this.getResources().getColor(colorResId));
    }

    /**
     * Default-argument bridge: when bit 8 of mask is set, repeatCount is replaced with -1, which
     * Lottie treats as repeating forever. showTitle passes 0 with mask 8, so the scan loops until
     * cancelAnimation.
     */
    public static void playAnimation$default(BatteryParticularsActivity batteryParticularsActivity, LottieAnimationView lottieAnimationView, String animationFile, String imageFolder, int repeatCount, int mask, Object object) {
        if ((mask & 8) != 0) {
            repeatCount = -1;
        }
        batteryParticularsActivity.playAnimation(lottieAnimationView, animationFile, imageFolder, repeatCount);
    }

    /**
     * Any Throwable from the Lottie calls is caught and wrapped in a Result that is then dropped,
     * so a failure to load or play leaves the screen running without the animation.
     */
    public final void playAnimation(LottieAnimationView animationView, String animationFile, String imageFolder, int repeatCount) {
        try {
            Result.Companion companion = Result.Companion;
            animationView.setAnimation(animationFile);
            animationView.setImageAssetsFolder(imageFolder);
            animationView.setRepeatCount(repeatCount);
            animationView.playAnimation();
            Result.constructor_impl(Unit.INSTANCE);
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    /**
     * Starts the scan animation on a loop from decoded asset names and sets the scanning text.
     * hideResults later cancels and hides it.
     */
    public final void showTitle() {
        ActivityBatteryBinding activityBatteryBinding = this.binding;
        BatteryParticularsActivity.playAnimation$default(this, activityBatteryBinding.scanAnimation, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 8, null);
        this.binding.descriptionText.setText(this.getString(R.string.battery_scanning));
    }

    /**
     * Asks AdManager and ImageLoadHelper to preload entries by decoded keys; loadAd later checks
     * for the ImageLoadHelper entry before showing it.
     */
    public final void trackScreen() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageLoadHelper.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called from onAdReady. The container is shown and filled only when ads are not disabled, the
     * preloaded entry exists, the activity is resumed and it is not finishing. The WeakReference
     * keeps the loader from holding the activity strongly.
     */
    public final void loadAd() {
        if (AppManager.adsDisabled) {
            return;
        }
        if (ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{})) && this.resumed && !this.isFinishing()) {
            this.binding.adContainer.setVisibility(0);
            ImageLoadHelper.getInstance().loadImage(StringDecoder.decode(new byte[]{}, new byte[]{}), this.binding.adContainer, new BaseActivity3.ActivityRef(new WeakReference<>(this)));
        }
    }

    /**
     * Records the start time, then posts the first poll tick 200 ms later; the handler takes over
     * from there.
     */
    public final void startTimer() {
        this.startTime = System.currentTimeMillis();
        this.handler.sendEmptyMessageDelayed(MSG_RESULT_CHECK, MESSAGE_DELAY_MS);
    }

    /**
     * Three outcomes per tick. With the AdManager flag, a coroutine waits out the rest of
     * MIN_WAIT_MS and then shows the result. Without it and below MAX_WAIT_MS, the next tick is
     * posted. Otherwise the result is shown at once. Only the flagged and timed-out branches stop
     * the polling.
     */
    public final void scheduleResult() {
        if (AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Waits out the rest of the minimum time, then shows the result.
            final class ShowResultLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    long revisedElapsed;
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    switch (this.label) {
                        case 0: {
                            ResultKt.throwOnFailure(result);
                            // The delay is at least 100 ms. Elapsed 1200 gives 1800; elapsed 2950
                            // gives 50, raised to 100; elapsed 3500 or more gives 100.
                            revisedElapsed = BatteryParticularsActivity.access$getElapsedMs$p(BatteryParticularsActivity.this) < MIN_WAIT_MS ? RangesKt.coerceAtLeast(MIN_WAIT_MS - BatteryParticularsActivity.access$getElapsedMs$p(BatteryParticularsActivity.this), 100L) : 100L;
                            this.label = 1;
                            // Setting label to 1 before delay marks where to resume. If delay
                            // suspends, the coroutine returns and later re-enters at case 1, which
                            // rethrows any failure and falls through to showing the result.
                            if (DelayKt.delay(revisedElapsed, this) == suspended) {
                                return suspended;
                            }
                            break;
                        }
                        case 1: {
                            ResultKt.throwOnFailure(result);
                            break;
                        }
                        default: {
                            // Reached only if the coroutine is resumed with a label other than 0
                            // or 1.
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    BatteryParticularsActivity.access$showBatteryResult(BatteryParticularsActivity.this);
                    return Unit.INSTANCE;
                }

                public ShowResultLambda(Continuation<? super ShowResultLambda> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                @NotNull
                public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ShowResultLambda((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
                    // Each invoke builds a fresh coroutine instance through create and starts it
                    // at label 0.
                    return ((ShowResultLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // Launched in a new MainScope, so the delay and showBatteryResult run on the main
            // thread; mask 3 keeps the default context and start mode.
            BuildersKt.launch$default(CoroutineScopeKt.MainScope(), null, null, new ShowResultLambda(null), 3, null);
        } else if (this.elapsedMs < MAX_WAIT_MS) {
            this.handler.sendEmptyMessageDelayed(MSG_RESULT_CHECK, MESSAGE_DELAY_MS);
        } else {
            // Reached once elapsedMs is 6000 or more without the flag, for example on the tick at
            // about 6000 ms.
            this.showBatteryResult();
        }
    }

    /**
     * Passes sourceTag and the fromExternal flag to TaskDetailActivity and then finishes; both
     * report callbacks in reportAd end here.
     */
    public final void finishWithResult() {
        TaskDetailActivity.start(this, 3, "", true, this.sourceTag, this.getFromExternal());
        this.finish();
    }

    /**
     * Cancels the scan animation, then hides the scanning text and the scan view so the health
     * view can take their place.
     */
    public final void hideResults() {
        this.stopAnimation();
        this.binding.descriptionText.setVisibility(8);
        this.binding.scanAnimation.setVisibility(8);
    }

    /**
     * Checked in order. Notification launches ignore back. A visible health view allows the normal
     * back. A ready view model ignores back. Otherwise the exit dialog is offered.
     */
    @Override
    public void onBackPressed() {
        if (this.getFromNotificationFlag()) {
            return;
        }
        if (this.binding.healthView.getVisibility() == 0) {
            super.onBackPressed();
            return;
        }
        if (this.getViewModel().isReady()) {
            return;
        }
        // Leave path: goes through superOnBackPressed, which skips this override, so the dialog is
        // not offered again and the normal back runs.
        final class LeaveLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                BatteryParticularsActivity.access$setDialogShown$p(BatteryParticularsActivity.this, false);
                ScanState state = BatteryParticularsActivity.access$getViewModel(BatteryParticularsActivity.this).getStateHolder().getState();
                state.ordinal();
                BatteryParticularsActivity.access$getSkipAnimation(BatteryParticularsActivity.this);
                BatteryParticularsActivity.access$onBackPressed$s(BatteryParticularsActivity.this);
            }

            public LeaveLambda() {
                super(0);
            }
        }
        // Stay path: resets dialogShown and calls onFinished only when the view model reports
        // ready.
        final class StayLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                BatteryParticularsActivity.access$setDialogShown$p(BatteryParticularsActivity.this, false);
                if (BatteryParticularsActivity.access$getViewModel(BatteryParticularsActivity.this).isReady()) {
                    BatteryParticularsActivity.access$onFinished(BatteryParticularsActivity.this);
                }
            }

            public StayLambda() {
                super(0);
            }
        }
        // Fired from the dialog's dismiss listener; only resets dialogShown.
        final class DismissLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                BatteryParticularsActivity.access$setDialogShown$p(BatteryParticularsActivity.this, false);
            }

            public DismissLambda() {
                super(0);
            }
        }
        // dialogShown takes the dialog's showing state; if the dialog did not appear, the default
        // back runs so the press is not lost.
        if (!(this.dialogShown = this.showExitDialog(this, new LeaveLambda(), new StayLambda(), new DismissLambda()))) {
            super.onBackPressed();
        }
    }

    /**
     * Stops the scan animation, cancels any stored job and removes every pending message, so no
     * poll tick reaches scheduleResult after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopAnimation();
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    /**
     * Resumes the health view each time the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.binding.healthView.resume();
    }

    /**
     * Builds a CommonDialog with the leave and stay callbacks, fills it with the exit strings, and
     * stores it in dialog. It returns whether the dialog ended up showing, which onBackPressed
     * uses to decide on the default back.
     */
    public final boolean showExitDialog(@NotNull Activity context, @NotNull Function0<Unit> positiveCallback, @NotNull Function0<Unit> negativeCallback, @NotNull Function0<Unit> dismissCallback) {
        CommonDialog commonDialog = new CommonDialog(context, (kotlin.jvm.functions.Function0) positiveCallback, (kotlin.jvm.functions.Function0) negativeCallback);
        this.dialog = commonDialog;
        CommonDialog.showDialogDefaults(this.dialog, ResourceUtils.getString(R.string.exit_dialog_title, null, 1, null), ResourceUtils.getString(R.string.exit_dialog_message, null, 1, null), ResourceUtils.getString(R.string.exit_dialog_confirm, null, 1, null), ResourceUtils.getString(R.string.exit_dialog_cancel, null, 1, null), false, null, null, 112, null);
        CommonDialog commonDialog2 = this.dialog;
        if (commonDialog2 != null) {
            Dialog dialog = commonDialog2.getDialog();
            if (dialog != null) {
                // Dismissal, however it happens, is sent to dismissCallback so dialogShown is
                // reset.
                dialog.setOnDismissListener(di -> BatteryParticularsActivity.showExitDialog$lambda_22$lambda_21(dismissCallback, di));
            }
        }
        return this.dialog.isDialogShowing();
    }

    public static final void showExitDialog$lambda_22$lambda_21(Function0 dismissCallback, DialogInterface it) {
        dismissCallback.invoke();
    }

    /**
     * Entry point from BaseActivity3; all view setup happens in initViews.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        this.initViews();
    }

    /**
     * Runs the base handling first, then tries to show the preloaded ad entry through loadAd's
     * checks.
     */
    @Override
    public void onAdReady(@Nullable String state) {
        super.onAdReady(state);
        this.loadAd();
    }

    /**
     * Runs once, when the health view signals its start. It logs the screen, records a timestamp
     * when auto-start is set, shows the result view, hides the health view, and plays the
     * completion animation, whose end triggers reportAd.
     */
    public final void startAnimation() {
        if (!this.animationStarted) {
            this.animationStarted = true;
            Analytics.logScreen(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getAutoStartFlag()) {
                // Stores the current time under a pref key only for auto-start launches.
                Prefs.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
            int backgroundColor = R.color.battery_bg;
            this.applyStatusBarColor(backgroundColor);
            this.setBackgroundForViews(backgroundColor, this.binding.getRoot());
            this.binding.resultView.setVisibility(0);
            this.binding.healthView.setVisibility(8);
            // Only onAnimationEnd acts. It skips the report when the activity is finishing, so no
            // result hand-off starts from a closing screen.
            this.binding.completeAnimation.addAnimatorListener(new Animator.AnimatorListener(){

                @Override
                public void onAnimationCancel(@NotNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    if (BatteryParticularsActivity.this.isFinishing()) {
                        return;
                    }
                    BatteryParticularsActivity.access$reportAd(BatteryParticularsActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAnimationRepeat(@NotNull Animator animation) {
                }

                @Override
                public void onAnimationStart(@NotNull Animator animation) {
                }
            });
            this.binding.completeAnimation.playAnimation();
        }
    }

    /**
     * Applies one resource as the background of each given view; an empty array changes nothing.
     */
    public final void setBackgroundForViews(@DrawableRes int resId, @NotNull View ... viewArray) {
        for (View view : viewArray) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Swaps the scan UI for the health view on a rose background and disables the title button. It
     * then hooks the health view's start callback to startAnimation and its complete callback to
     * showInfoFragment.
     */
    public final void showBatteryResult() {
        this.hideResults();
        int backgroundColor = R.color.rose;
        this.setBackgroundForViews(backgroundColor, this.binding.getRoot());
        this.binding.healthView.setVisibility(0);
        this.applyStatusBarColor(backgroundColor);
        // While the result sequence runs, the title cannot open the info dialog through its click
        // listener.
        this.getButtonView().setEnabled(false);
        BatteryHealthView healthView = this.binding.healthView;
        healthView.setVisibility(0);
        final class StartListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                BatteryParticularsActivity.access$startAnimation(BatteryParticularsActivity.this);
            }

            public StartListener() {
                super(1);
            }
        }
        healthView.setOnStartListener(new StartListener());
        final class CompleteListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                BatteryParticularsActivity.access$showInfoFragment(BatteryParticularsActivity.this);
            }

            public CompleteListener() {
                super(1);
            }
        }
        healthView.setOnCompleteListener(new CompleteListener());
    }

    /**
     * Cancels only the scan animation; the completion animation is left alone.
     */
    public final void stopAnimation() {
        this.binding.scanAnimation.cancelAnimation();
    }

    @NotNull
    public final String getDescriptionText() {
        return this.getString(R.string.battery_title);
    }

    /**
     * Same view as getTitleView; the click listener and the text both go on titleText.
     */
    public final AppCompatTextView getButtonView() {
        return this.binding.titleText;
    }

    public final AppCompatTextView getTitleView() {
        return this.binding.titleText;
    }

    /**
     * Opens the info dialog with an int argument of 3 and the notification flag, hands it this
     * activity, and shows it with an empty tag.
     */
    public final void showInfoFragment() {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getFromNotificationFlag());
        messageDialogFragment.setArguments(bundle);
        messageDialogFragment.setActivity(this);
        messageDialogFragment.show(this.getSupportFragmentManager(), "");
    }

    /**
     * Called from the exit dialog's stay callback when the view model is ready.
     */
    public final void onFinished() {
    }

    @Nullable
    public final CommonDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(@Nullable CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    /**
     * Goes through onBackPressed, so the same notification, health-view and ready checks apply.
     */
    public final void goBack() {
        this.onBackPressed();
    }

    /**
     * Takes a resolved colour value, unlike applyStatusBarColor, which takes a resource id and
     * changes window flags.
     */
    public final void setStatusBarColor(int statusBarColor) {
        this.getWindow().setStatusBarColor(statusBarColor);
    }

    /**
     * Reports through AdManager. Both onTitle and onComplete lead to finishWithResult, while
     * onWarning only defers to the base callback, so a warning alone does not leave the screen.
     */
    public final void reportAd(final String report) {
        AdManager.getInstance().report(report, new ForecastCallbacks(){

            @Override
            public void onTitle(@NotNull String report) {
                super.onTitle(report);
                BatteryParticularsActivity.access$finishWithResult(BatteryParticularsActivity.this);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                BatteryParticularsActivity.access$finishWithResult(BatteryParticularsActivity.this);
            }

            @Override
            public void onWarning(@NotNull String message) {
                super.onWarning(message);
            }
        });
    }

    /**
     * Static bridges used by the nested callbacks and the coroutine to reach this activity's
     * members.
     */
    public static final void access$startAnimation(BatteryParticularsActivity activity) {
        activity.startAnimation();
    }

    public static final void access$setElapsedMs$p(BatteryParticularsActivity activity, long elapsedMs) {
        activity.elapsedMs = elapsedMs;
    }

    public static final void access$scheduleResult(BatteryParticularsActivity activity) {
        activity.scheduleResult();
    }

    public static final void access$onBackPressed$s(BatteryParticularsActivity activity) {
        activity.superOnBackPressed();
    }

    public static final void access$onFinished(BatteryParticularsActivity activity) {
        activity.onFinished();
    }

    public static final long access$getElapsedMs$p(BatteryParticularsActivity activity) {
        return activity.elapsedMs;
    }

    public static final Long access$getStartTime$p(BatteryParticularsActivity activity) {
        return activity.startTime;
    }

    public static final void access$setStartTime$p(BatteryParticularsActivity activity, Long startTime) {
        activity.startTime = startTime;
    }

    public static final boolean access$getSkipAnimation(BatteryParticularsActivity activity) {
        return activity.getSkipAnimation();
    }

    public static final BatteryViewModel access$getViewModel(BatteryParticularsActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$setDialogShown$p(BatteryParticularsActivity activity, boolean dialogShown) {
        activity.dialogShown = dialogShown;
    }

    public static final void access$reportAd(BatteryParticularsActivity activity, String report) {
        activity.reportAd(report);
    }

    public static final void access$showInfoFragment(BatteryParticularsActivity activity) {
        activity.showInfoFragment();
    }

    public static final void access$showBatteryResult(BatteryParticularsActivity activity) {
        activity.showBatteryResult();
    }

    public static final void access$finishWithResult(BatteryParticularsActivity activity) {
        activity.finishWithResult();
    }

    /**
     * Calls the base back handling directly, skipping the dialog logic in onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    static {
        // Sets the decoded key and creates the single shared Launcher.
        LOOKUP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        LAUNCHER = new Launcher(null);
    }

    /**
     * Starts this activity with the caller's source string and external flag as intent extras.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(@NotNull Context context, @NotNull String from, boolean external) {
            Intent intent = new Intent(context, BatteryParticularsActivity.class);
            // A non-Activity context gets an extra launch flag added before startActivity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // Stores from and external under decoded keys for the new activity to read.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), external);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Default-argument bridge: when bit 4 of mask is set, external is treated as false.
         */
        public static void launch$default(Launcher launcher, Context context, String from, boolean external, int mask, Object object) {
            launcher.launch(context, from, (mask & 4) != 0 ? false : external);
        }
    }

}
