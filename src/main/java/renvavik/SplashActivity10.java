/*
 * Plays a Lottie animation as soon as the screen initializes and closes the activity once the
 * animation ends. Before closing, it resets RatingPrompter's state. Only the end callback acts, so
 * a cancelled or repeating animation neither resets that state nor finishes the screen.
 */
package renvavik;

import android.animation.Animator;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.BaseActivity3;
import evlenia.RatingPrompter;
import com.peltalio.browser.R;

public class SplashActivity10 extends BaseActivity3 {
    public LottieAnimationView animationView;
    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.rbrbbsbr).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.errttweo;
    }

    /**
     * The listener is added right after playAnimation; only its end callback does any work.
     */
    public final void initAnimation() {
        animationView = findViewById(R.id.oburobto);
        animationView.playAnimation();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The reset runs before finish, so it happens once each time the animation ends.
                RatingPrompter.getInstance().resetState();
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    @Override
    public void onInit(Bundle savedInstanceState) {
        initAnimation();

    }
}
