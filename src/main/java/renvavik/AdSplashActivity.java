/*
 * Full-screen splash that plays a Lottie animation while an ad is prepared, then requests the ad
 * and closes itself about a second later. onCreate inflates the binding, starts a native-ad load
 * through ImageLoadHelper, and then branches on an AdManager flag. When the flag is set, the
 * animation plays once and its end triggers the ad. Otherwise the animation loops while an
 * AdManager callback and a timed ValueAnimator race to end the wait. The adLoaded and
 * transitionDone fields are shared by those callbacks and the animator listener, and static
 * helpers give the anonymous classes and lambdas access to the activity.
 */
package renvavik;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.AdLoadCallback;
import evlenia.AdManager;
import evlenia.AdSplashBinding;
import evlenia.CanBeNull;
import evlenia.AppManager;
import evlenia.ConstructorMarker;
import evlenia.ImageRequest;
import evlenia.IntrinsicsKt;
import evlenia.ImageLoadHelper;
import evlenia.ImageManager;
import evlenia.NeverNull;
import evlenia.StringDecoder;

public final class AdSplashActivity extends AppCompatActivity {

    @NeverNull
    public static final Companion companion = new Companion(null);

    /**
     * Set in onCreate before any other method reads it; every later access goes through the same
     * null guard.
     */
    public AdSplashBinding binding;

    /**
     * Set to true either by the flag branch in onCreate or by either waitForAd callback. Once
     * true, it ends the timer wait early and blocks showNativeAd from displaying the native ad.
     */
    public boolean adLoaded;
    /**
     * Latch so onAnimatorUpdate cancels the Lottie view, requests the ad and schedules finish only
     * on the first qualifying frame, although the update listener keeps firing until the animator
     * ends.
     */
    public boolean transitionDone;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Launches the splash from any Context without extras; the screen needs nothing from the
         * caller.
         */
        public final void start(@NeverNull Context context) {
            context.startActivity(new Intent(context, AdSplashActivity.class));
        }

        public /* synthetic */ Companion(ConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void onCreate(@CanBeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdSplashBinding inflated = AdSplashBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        // The null branch hands off to the helper before getRoot is reached, so the content view
        // is never set from a missing binding.
        if (inflated == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            inflated = null;
        }
        setContentView(inflated.getRoot());

        setupStatusBar();
        // Started in both branches, so the native-ad request runs in parallel with the animation.
        // Its callback shows the native ad only if adLoaded is still false at that moment.
        loadInterstitial();

        boolean isForegroundFlow = AdManager.getInstance().hasFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isForegroundFlow) {
            // Marking the ad as loaded up front means a later native-ad callback returns early in
            // showNativeAd, and only the splash ad from showAdIfAlive is requested.
            adLoaded = true;
            AdSplashBinding current = binding;
            if (current == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                current = null;
            }

            LottieAnimationView lottie = current.adContainer;

            // Only onAnimationEnd does work; the other three callbacks are required by the
            // interface and are left empty.
            lottie.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(@NeverNull Animator animation) {
                    AdSplashActivity.triggerShowAd(AdSplashActivity.this);
                    AdSplashBinding binding = AdSplashActivity.getBinding(AdSplashActivity.this);
                    if (binding == null) {
                        IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        binding = null;
                    }
                    ViewGroup root = binding.getRoot();

                    // Posted on the root view so the activity stays up one second after the ad
                    // request before finishing.
                    root.postDelayed(() -> AdSplashActivity.finishActivity(AdSplashActivity.this), 1000L);
                }

                @Override
                public void onAnimationCancel(@NeverNull Animator animation) {
                    // Отменено
                }

                @Override
                public void onAnimationRepeat(@NeverNull Animator animation) {
                    // Повторение анимации
                }

                @Override
                public void onAnimationStart(@NeverNull Animator animation) {
                    // Анимация началась
                }
            });

            lottie.playAnimation();

        } else {
            AdSplashBinding current = binding;
            if (current == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                current = null;
            }

            LottieAnimationView lottie = current.adContainer;
            // Looping keeps the animation running for however long the wait takes;
            // onAnimatorUpdate cancels it when the wait ends.
            lottie.loop(true);
            lottie.playAnimation();

            // Either callback outcome sets adLoaded, so a failed load also ends the wait instead
            // of running to the full timeout.
            waitForAd();
            startProgressAnimation();
        }
    }

    private static void finishActivity(AdSplashActivity activity) {
        activity.finish();
    }

    /**
     * Both native-ad callbacks in loadInterstitial route here, whether the load succeeded or
     * failed; showNativeAd then decides whether anything is shown.
     */
    public static final void onAdFailed(AdSplashActivity activity) {
        activity.showNativeAd();
    }

    /**
     * Does not call super, so the back key leaves this screen open; it closes only through the
     * delayed finish calls.
     */
    @Override
    public void onBackPressed() {
        // Запрещает возврат назад
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AdSplashBinding current = binding;
        if (current == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            current = null;
        }

        // Stops the Lottie view when the activity is destroyed, whichever branch started it.
        current.adContainer.cancelAnimation();
    }

    public final void waitForAd() {
        AdManager.getInstance().reportOrFallback(StringDecoder.decode(new byte[]{}, new byte[]{}), new AdLoadCallback() {
            @Override
            public void onLoaded(@CanBeNull String str) {
                super.onLoaded(str);
                AdSplashActivity.setAdLoaded(AdSplashActivity.this, true);
            }

            @Override
            public void onFailedToLoad(@CanBeNull String event) {
                super.onFailedToLoad(event);
                AdSplashActivity.setAdLoaded(AdSplashActivity.this, true);
            }
        });
    }

    /**
     * Bridge used by the anonymous callbacks in waitForAd to write the field.
     */
    public static final void setAdLoaded(AdSplashActivity activity, boolean v) {
        activity.adLoaded = v;
    }

    /**
     * The key is passed to AdManager together with an AdSplashCallback, which receives the show
     * events.
     */
    public final void loadSplashAd() {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        AdManager.getInstance().showOrFallback(key, new AdSplashCallback());
    }

    public final void loadInterstitial() {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        ImageLoadHelper.getInstance().loadWithCallback(key, null, new AdLoadCallback() {
            @Override
            public void onLoaded(@CanBeNull String str) {
                super.onLoaded(str);
                // Skips the native-ad work if the activity is already destroyed by the time the
                // load returns.
                if (!AdSplashActivity.this.isDestroyed()) {
                    AdSplashActivity.onAdFailed(AdSplashActivity.this);
                }
            }

            @Override
            public void onFailedToLoad(@CanBeNull String error) {
                super.onFailedToLoad(error);
                if (!AdSplashActivity.this.isDestroyed()) {
                    AdSplashActivity.onAdFailed(AdSplashActivity.this);
                }
            }
        });
    }

    public final void startProgressAnimation() {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 5000 is passed with the key; the returned number becomes the animator length in
        // milliseconds.
        long duration = AppManager.getInstance().getInt2(key, 5000);

        // With ofInt(0, 1), the integer evaluator truncates, so the value stays 0 for every
        // fraction below 1 and becomes 1 only on the final frame. For example, with a 5000 ms
        // duration the timeout fires at 5000 ms unless adLoaded turns true earlier.
        ValueAnimator animator = ValueAnimator.ofInt(0, 1).setDuration(duration);
        animator.addUpdateListener(v -> onAnimatorUpdate(AdSplashActivity.this, v));
        animator.start();
    }

    /**
     * Guards against requesting the splash ad after finish has been called, for example when both
     * paths reach here.
     */
    public final void showAdIfAlive() {
        if (!isFinishing()) {
            loadSplashAd();
        }
    }

    /**
     * Shown only when the placement exists and no ad has been marked loaded. In the flag branch
     * adLoaded is already true, so nothing is displayed there.
     */
    public final void showNativeAd() {
        String placement = StringDecoder.decode(new byte[]{}, new byte[]{});

        boolean exists = ImageLoadHelper.getInstance().exists(placement);
        ImageLoadHelper.getInstance().exists(placement);

        if (!exists || adLoaded) return;

        AdSplashBinding binding = this.binding;
        if (binding == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding = null;
        }

        FrameLayout adContainer = binding.adFrame;
        adContainer.setVisibility(View.VISIBLE);

        // A null result means the frame had no child to take the ad view from, and in that case no
        // load is issued.
        ImageRequest eventContext = buildAdContext(adContainer);
        if (eventContext != null) {
            ImageManager.getInstance().load(placement, eventContext, null);
        }
    }

    public final void setupStatusBar() {
        int statusColor = R.color.rsot;
        ImmersionBar.with(this)
                .statusBarColor(statusColor)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Builds the view binding for a native ad. It finds the ad layout inside the first child of
     * adFrame, moves it into container, and maps the layout's child ids to the ad's title, body,
     * icon and call-to-action slots.
     */
    public final ImageRequest buildAdContext(ViewGroup container) {
        AdSplashBinding binding = this.binding;
        if (binding == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding = null;
        }

        FrameLayout adFrame = binding.adFrame;
        if (adFrame == null) return null;

        View nativeView = adFrame.getChildAt(0);
        if (nativeView == null) return null;

        // The view must leave its current parent before addView, because Android throws if a view
        // that already has a parent is added again.
        View nativeContainer = nativeView.findViewById(R.id.obouo);
        if (nativeContainer.getParent() != null) {
            ViewParent parent = nativeContainer.getParent();
            IntrinsicsKt.checkNotNull(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((ViewGroup) parent).removeView(nativeContainer);
        }

        // When container is adFrame itself, as in showNativeAd, this clears the original child.
        // For example, frame > X > Y ends as frame > Y.
        container.removeAllViews();
        container.addView(nativeContainer);

        return new ImageRequest.Builder(nativeContainer)
                .setTitleViewId(R.id.rtoo)
                .setBodyViewId(R.id.srworteu)
                .setIconViewId(R.id.uoreor)
                .setSourceType(R.id.rrwebw)
                .setCallToActionViewId(R.id.twbw)
                .setRotation(R.id.bb)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
    }

    /**
     * Runs on every animator frame. The first branch ends the wait either at the timer's final
     * value 1 or as soon as adLoaded is true; the second branch updates the Lottie progress.
     */
    public static final void onAnimatorUpdate(AdSplashActivity activity, ValueAnimator animator) {
        animator.getAnimatedValue();
        Object animValue = animator.getAnimatedValue();

        // areEqual compares the boxed Integer from ofInt with the literal 1 by value.
        if (IntrinsicsKt.areEqual(animValue, 1) || activity.adLoaded) {
            if (!activity.transitionDone) {
                activity.transitionDone = true;

                AdSplashBinding current = activity.binding;
                if (current == null) {
                    IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    current = null;
                }
                current.adContainer.cancelAnimation();
                // The ad request comes before the delayed finish, so the activity is still alive
                // for showAdIfAlive's isFinishing check.
                activity.showAdIfAlive();

                AdSplashBinding rootBinding = activity.binding;
                if (rootBinding == null) {
                    IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    rootBinding = null;
                }

                rootBinding.getRoot().postDelayed(() -> finishSelf(activity), 1000L);
            }
        }

        Object value = animator.getAnimatedValue();
        Number animF;
        // Lottie progress is set only for Float values. This animator is built with ofInt, so its
        // values are Integer.
        if (value instanceof Float) {
            animF = (Float) value;
        } else {
            animF = null;
        }
        if (animF != null) {
            float num = animF.floatValue();

            AdSplashBinding current = activity.binding;
            if (current == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                current = null;
            }
            current.adContainer.setProgress(num);
        }
    }

    public static final void finishSelf(AdSplashActivity activity) {
        activity.finish();
    }

    public static final void triggerShowAd(AdSplashActivity activity) {
        activity.showAdIfAlive();
    }

    /**
     * Accessor used by the anonymous listener in onCreate to reach the binding.
     */
    public static final AdSplashBinding getBinding(AdSplashActivity activity) {
        return activity.binding;
    }
}
