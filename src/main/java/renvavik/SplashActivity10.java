package renvavik;

import android.animation.Animator;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.BaseActivity2;
import evlenia.PromptManager;
import evlenia.R;

public class SplashActivity10 extends BaseActivity2 {
    public LottieAnimationView animationView;
    @Override
    public boolean setupStatusBar() {
        ImmersionBar.with(this).esreoworr(R.id.rbrbbsbr).wtut(true).weesouws();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.Layouts.errttweo;
    }

    public final void initAnimation() {
        animationView = findViewById(R.id.oburobto);
        animationView.errttweo();
        animationView.resbr(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                PromptManager.getInstance().resetState();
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
    public void initData(Bundle savedInstanceState) {
        initAnimation();

    }
}
