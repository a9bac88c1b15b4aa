/*
 * Runs a launch guide screen that shows a start button to first-time users, or goes straight to a
 * simulated loading bar for returning ones, then shows a cached full-screen ad and moves on to the
 * next activity. A main-looper Handler drives the flow: each progress message advances the bar by
 * one step and posts the next one, with a delay that shrinks once AdManager reports an ad ready.
 * At 100 the ad is shown, and its callbacks, onResume or onActivityResult call finishGuide, which
 * records the guide as done and starts a target activity. Notification and storage permission
 * checks, and clickable policy links, run alongside this flow.
 */
package com.peltalio.browser.ui.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.PowerApplication;
import com.peltalio.browser.R;

import evlenia.AdManager;
import evlenia.Analytics;
import evlenia.AppManager;
import evlenia.BaseFragment;
import evlenia.ConsentChecker;
import evlenia.EventLogger;
import evlenia.FeatureFlags;
import evlenia.ForecastCallbacks;
import evlenia.NotifyManager;
import evlenia.PreferenceStore2;
import evlenia.Prefs;
import evlenia.StringDecoder;

import java.text.DecimalFormat;

import renvavik.BatteryParticularsActivity;
import renvavik.SplashActivity3;
import renvavik.TrashScanActivity;
import renvavik.WebViewActivity;
import renvavik.WelcomeActivity;
import renvavik.RunningAppsActivity;

/**
 * Rocket Acceleration User Guide Page
 */
public class RocketGuideFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Class simple name, usable as a log or fragment tag.
     */
    public static final String TAG = RocketGuideFragment.class.getSimpleName();

    public ImageView rocketImage;
    public CheckBox policyCheckBox;
    public TextView loadProgressText;

    public ViewGroup bottomLayout, contentLayout;
    public Group loadingGroup;
    public ProgressBar progressBar;

    /**
     * Bar position from 0 to 100, raised one step per progress message in advanceProgress.
     */
    public int progress = 0;
    /**
     * Progress value at which an ad was first seen ready, or -1 if none was seen before 100; it is
     * sent to Analytics at the end.
     */
    public int adShownAt = -1;
    /**
     * Milliseconds between progress messages; showLoadingGroup sets it from config and
     * advanceProgress drops it to 5 once an ad is ready.
     */
    public int delayMillis = 60;
    /**
     * Counter behind the three-state loading text; only its value modulo 3 matters.
     */
    public long tickCount = 1;

    /**
     * Last answer from isAdReady, which caches it here; volatile so a read on any thread sees the
     * latest write.
     */
    public volatile boolean adReady = false;
    /**
     * True when the user has entered before and the start button was skipped; sent with the first
     * progress event.
     */
    public boolean skipGuide = false;

    public TextView startButton;
    public TextView titleView;
    public TextView descriptionText;
    public TextView loadingTextView;
    public TextView policyText;

    public ObjectAnimator pulseAnimator;
    public ObjectAnimator pulseAnimatorAlt;
    public AnimatorSet pulseSet;

    /**
     * Set by registerPermissionLauncher; it must exist before checkNotificationPermission can
     * launch it.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    
    /**
     * Handler message codes: msgTick cycles the loading text, msgProgress advances the bar and
     * msgFinish triggers cancelPendingAd.
     */
    public final int msgTick = 1001;
    public final int msgProgress = 1002;
    public final int msgFinish = 1003;

    /**
     * Storage permissions requested on Android 10 and below by requestPermissionsIfNeeded.
     */
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.fp;
    }

    /**
     * Check notification permission and prompt user
     */
    public final void checkNotificationPermission() {
        // Without an attached activity there is nothing to check against, so the method does
        // nothing.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // From Android 13 notifications need a runtime permission, checked here through the result
        // launcher; older versions only have the app-level enable switch, checked in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (ContextCompat.checkSelfPermission(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_DENIED) {
                EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                permissionLauncher.launch(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Permission already granted, so the reminder held by NotifyManager is dismissed.
                NotifyManager.getInstance().dismiss(PowerApplication.appContext);
            }
        } else {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Below Android 13 the request is passed to NotifyManager with this fragment,
                // since no runtime permission exists to launch.
                NotifyManager.getInstance().requestNotificationPermission(this);
            } else {
                EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                NotifyManager.getInstance().dismiss(PowerApplication.appContext);
            }
        }
    }

    public final void registerPermissionLauncher() {
        // Maps the system permission result to onPermissionResult; initView calls this before
        // checkNotificationPermission so the launcher is not null when launched.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), RocketGuideFragment::onPermissionResult);
    }

    /**
     * Logs the user's choice; on grant it also dismisses the notification reminder, as the
     * already-granted path does.
     */
    public static void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotifyManager.getInstance().dismiss(PowerApplication.appContext);
        } else {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void requestPermissionsIfNeeded() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) return;

        // Remote flag that defaults to false, so no request is made unless config turns it on.
        boolean shouldCheckPermission = AppManager.getInstance()
                .getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // Only requested on Android 10 (API 29) and below
        if (!shouldCheckPermission || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return;
        }

        boolean hasWritePermission = ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        boolean hasReadPermission = ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;

        // Requests both permissions together if either one is missing; request code 0.
        if (!hasWritePermission || !hasReadPermission) {
            String[] permissionsToRequest = permissions;
            ActivityCompat.requestPermissions(activity, permissionsToRequest, 0);
        }
    }

    /**
     * Builds a DecimalFormat pattern from StringDecoder pieces: precisionDigits copies on each
     * side of baseUnit, then displayDigits more, and formats value with it. precisionDigits must
     * be at least 1, or substring(0, precisionDigits - 1) gets a negative end and throws.
     */
    public String formatNumber(long value, String baseUnit, int precisionDigits, int displayDigits) {
        StringBuilder countStr = new StringBuilder();
        for (int i = 0; i < precisionDigits; i++) {
            countStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringBuilder rtn = new StringBuilder(countStr + baseUnit + countStr.substring(0, precisionDigits - 1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (int i = 0; i < displayDigits; i++) {
            rtn.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DecimalFormat df = new DecimalFormat(rtn.toString());
        return df.format(value);
    }

    @Override
    public void initView(View contentView) {
        // Order matters: views are bound before the permission launcher is registered, and the
        // launcher before the notification check that may use it.
        Analytics.logEventWithParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        initImmersionBar();
        bindViews(contentView);
        registerPermissionLauncher();

        // Check notification permission
        if (getContext() != null &&
                !NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            Analytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkNotificationPermission();
        } else {
            NotifyManager.getInstance().dismiss(PowerApplication.appContext);
        }
        // Marks the start time for AppManager.logElapsed, which the start button uses; onDetach
        // turns timing off again.
        AppManager.startTime = System.currentTimeMillis();
        AppManager.timingEnabled = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, before the adRequested check, so the stored flag is
        // reset even when the guide then finishes.
        Prefs.putValue(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
        // Once an ad has been requested, coming back to this screen (for example after the ad
        // activity closes) ends the guide.
        if (adRequested) {
            finishGuide();
        }
        setupPolicySpans();
    }

    /**
     * Asks AdManager to preload an ad under a StringDecoder key and drops any queued msgFinish;
     * failures are printed and ignored, so binding views is not interrupted.
     */
    public final void cancelPendingAd() {
        try {
            AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.removeMessages(msgFinish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindViews(View contentView) {
        // First-entry flag, true by default, so a fresh install sees the start button.
        Boolean isFirstEnter = (Boolean) Prefs.getValue(getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        rocketImage = contentView.findViewById(R.id.t0);
        loadProgressText = contentView.findViewById(R.id.load_progress_tv);
        titleView = contentView.findViewById(R.id.ajh);
        descriptionText = contentView.findViewById(R.id.age);
        startButton = contentView.findViewById(R.id.bl);
        policyText = contentView.findViewById(R.id.a3_);
        loadingTextView = contentView.findViewById(R.id.ws);
        progressBar = contentView.findViewById(R.id.wx);
        loadingGroup = contentView.findViewById(R.id.wy);
        bottomLayout = contentView.findViewById(R.id.fl_bottom);
        contentLayout = contentView.findViewById(R.id.a3b);
        policyCheckBox = contentView.findViewById(R.id.a3a);
        startButton.setOnClickListener(this);

        // Start from the button state; the branch below then keeps it for first entry or switches
        // straight to loading for returning users.
        bottomLayout.setVisibility(View.VISIBLE);
        loadingGroup.setVisibility(View.INVISIBLE);
        if (isFirstEnter) {
            bottomLayout.setVisibility(View.VISIBLE);
            loadingGroup.setVisibility(View.INVISIBLE);
            skipGuide = false;
        } else {
            // Returning users skip the button: loading starts at once and skipGuide marks this.
            showLoadingGroup();
            skipGuide = true;
        }
        // Runs for both branches, so preloading starts while the guide or the loading bar is
        // showing.
        cancelPendingAd();
        requestPermissionsIfNeeded();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the AppManager timing that initView started.
        AppManager.timingEnabled = false;
        if (handler != null) {
            // Clears every pending tick, progress and finish message and nulls the handler, so the
            // null checks in other methods stop any further posting after detach.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (startButton != null) {
            startButton.clearAnimation();
        }
        // Listeners are removed so the pulse animators hold no callbacks into a detached fragment.
        if (pulseAnimator != null) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.removeAllUpdateListeners();
        }
        if (pulseAnimatorAlt != null) {
            pulseAnimatorAlt.removeAllListeners();
            pulseAnimatorAlt.removeAllUpdateListeners();
        }
        if (pulseSet != null) {
            pulseSet.removeAllListeners();
        }
    }

    @Override
    public void onClick(View v) {
        // The start button records the checkbox state and a flag before the consent check, so both
        // are saved even when ConsentChecker blocks loading.
        if (v.getId() == R.id.bl) {
            if (policyCheckBox != null) {
                EventLogger.logValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), policyCheckBox.isChecked() + "");
            }
            PreferenceStore2.getInstance().put(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
            if (ConsentChecker.isBlocked()) {
                return;
            }
            // Switches to the loading bar; the bar then reaches 100 and shows the ad on its own.
            startLoading();
            Analytics.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppManager.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (v.getId() == R.id.privacy_policy) {
            Analytics.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WebViewActivity.start(getActivity(), getString(R.string.yl), getString(R.string.uv));
        } else if (v.getId() == R.id.terms_of_sercice) {
            Analytics.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WebViewActivity.start(getActivity(), getString(R.string.a0t), getString(R.string.a4l));
        }
    }

    /**
     * Static entry point that lets outside code end the guide for a given fragment.
     */
    public static void finishGuideFromAd(RocketGuideFragment fragment) {
        fragment.finishGuide();
    }

    /**
     * Runs on the main thread, so every view change made from these messages is on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == msgProgress) {
                handleProgressMessage(RocketGuideFragment.this);
            } else if (msg.what == msgTick) {
                if (loadingTextView == null) {
                    return;
                }
                // tickCount starts at 1, so the first tick sees 2 % 3 = 2, then 0, then 1,
                // repeating; each value picks one of three text suffixes.
                tickCount++;
                long pos = tickCount % 3;
                if (pos == 0) {
                    loadingTextView.setText(getString(R.string.xu) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (pos == 1) {
                    loadingTextView.setText(getString(R.string.xu) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (pos == 2) {
                    loadingTextView.setText(getString(R.string.xu) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Re-posts itself every 200 ms until hideLoadingText removes msgTick or onDetach
                // nulls the handler.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(msgTick, 200);
                }
            } else if (msg.what == msgFinish) {
                cancelPendingAdFor(RocketGuideFragment.this);
            }
        }
    };

    /**
     * Handle progress update message from the outer Handler.
     */
    public static void handleProgressMessage(RocketGuideFragment fragment) {
        fragment.advanceProgress();
    }

    public static long getTickCount(RocketGuideFragment fragment) {
        return fragment.tickCount;
    }

    /**
     * Post-increment: returns the count before adding one.
     */
    public static long incrementTickCount(RocketGuideFragment fragment) {
        return fragment.tickCount++;
    }

    public static TextView getLoadingTextView(RocketGuideFragment fragment) {
        return fragment.loadingTextView;
    }

    public static void cancelPendingAdFor(RocketGuideFragment fragment) {
        fragment.cancelPendingAd();
    }

    public static Handler getHandler(RocketGuideFragment fragment) {
        return fragment.handler;
    }

    /**
     * One progress step, run once per msgProgress: it updates the text and bar, checks for a ready
     * ad every tenth step, and either posts the next step or shows the ad at 100.
     */
    public final void advanceProgress() {
        if (progress >= 100) {
            return;
        }
        // The first step logs whether the guide was skipped and swaps the rocket image.
        if (progress == 0) {
            Analytics.logPairC(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(skipGuide));
            rocketImage.setImageResource(R.drawable.fy);
        }
        // While AppManager.holdProgress is true, progress stops at 99 and the step keeps
        // re-posting at that value; when it turns false the next step reaches 100.
        boolean enableHeadOrFoot = AppManager.getInstance().holdProgress;
        boolean finish = progress >= 99;
        if (!enableHeadOrFoot || !finish) {
            progress++;
        }
        loadProgressText.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressBar.setProgress(progress);
        // At each multiple of 10 the ad is checked, but only until it is first seen ready, since
        // isAdReady also sets adReady. Example: with the default 40 ms delay, an ad ready at 30
        // leaves 70 steps at 5 ms, about 350 ms instead of 2.8 s.
        if (progress % 10 == 0 && !adReady && isAdReady()) {
            delayMillis = 5;
            adShownAt = progress;
        }
        // At the halfway mark an event is logged and the rocket image changes again.
        if (progress == 50) {
            Analytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rocketImage.setImageResource(R.drawable.fz);
        }
        if (progress == 100) {
            handler.removeCallbacksAndMessages(msgProgress);
            // With no ready ad seen on the way, the logged result is one of two StringDecoder
            // values, chosen by a final readiness check; otherwise the step at which it became
            // ready is logged.
            if (adShownAt == -1) {
                String shown = StringDecoder.decode(new byte[]{}, new byte[]{});
                String at = StringDecoder.decode(new byte[]{}, new byte[]{});
                String result = isAdReady() ? StringDecoder.decode(new byte[]{(byte) 0xBF}, new byte[]{}) : StringDecoder.decode(new byte[]{0x5D}, new byte[]{});
                Analytics.logTripleDefaultC(shown, at, result);
            } else {
                Analytics.logTripleLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), adShownAt);
            }
            loadInterstitial();
        } else {
            // Reschedules itself; because delayMillis is read each time, a drop to 5 ms takes
            // effect on the next step.
            handler.sendEmptyMessageDelayed(msgProgress, delayMillis);
        }
    }

    /**
     * Set once loadAd or finishGuide has run; onResume reads it to finish the guide when the user
     * returns.
     */
    public boolean adRequested = false;
    /**
     * Asks AdManager whether an ad is available under a StringDecoder key and stores the answer in
     * adReady.
     */
    public final boolean isAdReady() {
        adReady = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adReady;
    }

    public final void loadInterstitial() {
        loadAd();
    }

    public final void startPulseAnimation() {
        try {
            // Two infinite reversing animators on startButton, one going from 1.0 to 0.95 and the
            // other from 1.0 to 0.9, played together with a 400 ms duration set on the whole set;
            // onDetach removes their listeners.
            pulseAnimator = ObjectAnimator.ofFloat(startButton, StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f, 0.95f);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimatorAlt = ObjectAnimator.ofFloat(startButton, StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f, 0.9f);
            pulseAnimatorAlt.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimatorAlt.setRepeatMode(ValueAnimator.REVERSE);
            pulseSet = new AnimatorSet();
            pulseSet.play(pulseAnimator).with(pulseAnimatorAlt);
            pulseSet.setDuration(400);
            pulseSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 888 with result 999 ends the guide; request 1100 dismisses the notification
        // reminder.
        if (requestCode == 888 && resultCode == 999) {
            finishGuide();
        }
        if (requestCode == 1100) {
            NotifyManager.getInstance().dismiss(PowerApplication.appContext);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the animated loading text and stops its 200 ms tick loop.
     */
    public final void hideLoadingText() {
        if (loadingTextView != null) {
            loadingTextView.setVisibility(View.INVISIBLE);
        }
        if (handler != null) {
            handler.removeMessages(msgTick);
        }
    }

    /**
     * Called from the start button: shows the loading bar and hides the tick text.
     */
    public final void startLoading() {
        showLoadingGroup();
        hideLoadingText();
    }

    public final void loadAd() {
        // Shows the cached ad under a StringDecoder key. onTitle and onFinish both end the guide,
        // while onWarning only calls super, so on warning the guide ends only through onResume or
        // another caller.
        AdManager.getInstance().showCached(StringDecoder.decode(new byte[]{}, new byte[]{}), new ForecastCallbacks() {
            @Override
            public void onTitle(String u) {
                super.onTitle(u);
                finishGuide();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishGuide();
            }

            @Override
            public void onWarning(String s) {
                super.onWarning(s);
            }
        });
        // Set after showCached returns, so a later onResume ends the guide even if no callback has
        // fired.
        adRequested = true;
    }

    public final void initImmersionBar() {
        // Applies ImmersionBar to this fragment with dark status bar icons, using the view with id
        // abf as the title bar.
        ImmersionBar.with(this).titleBar(R.id.abf).statusBarDarkFont(true).init();
    }

    public final void showLoadingGroup() {
        // Delay comes from config in tens of milliseconds with a default of 4, giving 40 ms per
        // step, about 4 s for 100 steps.
        delayMillis = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 4) * 10;
        bottomLayout.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
        loadingGroup.setVisibility(View.VISIBLE);
        // Removing msgProgress first keeps only one progress chain running if this method runs
        // twice.
        if (handler != null) {
            handler.removeMessages(msgProgress);
            handler.sendEmptyMessageDelayed(msgProgress, delayMillis);
        }
    }

    /**
     * Stores two completion flags, starts the next activity, and sets adRequested so a later
     * onResume also ends here.
     */
    public final void finishGuide() {
        Prefs.putValue(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
        PreferenceStore2.getInstance().put(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        launchNextActivity();
        adRequested = true;
    }

    public final void launchNextActivity() {
        Intent intent = new Intent();
        // A stored shortcut id from 1 to 3 opens the matching tool screen; 0 (the default) or any
        // other value goes to SplashActivity3 or WelcomeActivity, depending on FeatureFlags.
        int shortcutId = (int) Prefs.getValue(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (shortcutId == 1) {
            intent.setClass(getContext(), TrashScanActivity.class);
        } else if (shortcutId == 2) {
            intent.setClass(getContext(), RunningAppsActivity.class);
        } else if (shortcutId == 3) {
            intent.setClass(getContext(), BatteryParticularsActivity.class);
        } else {
            if (FeatureFlags.INSTANCE.isEnabled()) {
                intent.setClass(getContext(), SplashActivity3.class);
            } else {
                intent.setClass(getContext(), WelcomeActivity.class);
            }
        }
        Bundle bundle = new Bundle();
        // Every target gets the same boolean extra set to true under a StringDecoder key.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishes the host activity, so the guide is not left in the back stack.
        getActivity().finish();
    }

    public final void setupPolicySpans() {
        String scrollDownText = getString(R.string.a2u);
        String termsText = getString(R.string.a2w);
        // The formatted text must contain both inserted strings, since indexOf below returns -1
        // for a missing one and setSpan rejects a negative start.
        String content = getString(R.string.a2v, scrollDownText, termsText);

        StringBuilder sb = new StringBuilder();
        sb.append(content);

        // Spans are placed on the first occurrence of the policy text inside the full sentence.
        int loadingStartIndex = sb.indexOf(scrollDownText);
        int loadingEndIndex = loadingStartIndex + scrollDownText.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        ClickableSpan policyLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Analytics.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WebViewActivity.start(getActivity(), getString(R.string.yl), getString(R.string.uv));
            }
        };
        builder.setSpan(policyLinkSpan, loadingStartIndex, loadingEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Link color is parsed from a StringDecoder string with Color.parseColor, which throws on
        // an unrecognised value.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        builder.setSpan(foregroundColorSpan, loadingStartIndex, loadingEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        builder.setSpan(underlineSpan, loadingStartIndex, loadingEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int termsStartIndex = sb.indexOf(termsText);
        // The terms span runs from the terms text to the end of the whole string, so the terms
        // must come last in the sentence.
        int termsEndIndex = sb.length();
        ClickableSpan termsOfServiceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Analytics.logClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WebViewActivity.start(getActivity(), getString(R.string.a0z), getString(R.string.a4l));
            }
        };
        builder.setSpan(termsOfServiceSpan, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(underlineSpan, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // ClickableSpans receive taps.
        policyText.setHighlightColor(Color.TRANSPARENT);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(builder);
    }
}
