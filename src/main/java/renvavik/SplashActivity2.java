/*
 * Lightweight full-screen activity that shows one of two panels depending on a string extra in its
 * launch Intent. The matching extra shows a text panel titled with the app's name; any other
 * value, or no extra, shows a looping Lottie animation. Each branch stores an event name, and
 * onResume logs a value only for one of those names. A separate event is logged once in onCreate.
 * Any touch that reaches the activity closes it.
 */
package renvavik;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

import evlenia.AppInstallUtils;
import evlenia.EventLogger;
import evlenia.StringDecoder;

public class SplashActivity2 extends AppCompatActivity {
    // Views
    public ViewGroup loadingContainer;    // R.id.xk
    public ViewGroup contentContainer;    // R.id.ahk

    // State
    public String eventName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after this, because findViewById returns null until the layout is
        // set.
        setContentView(R.layout.a);

        initViews();
        handleIntent();
        trackView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals is null-safe, so an eventName that was never changed from "" simply
        // fails the match.
        if (TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            EventLogger.logEventValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on an
        // unhandled area closes the screen.
        finish();
        return super.onTouchEvent(event);
    }

    private void initViews() {
        loadingContainer = findViewById(R.id.xk);
        contentContainer = findViewById(R.id.ahk);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // A missing extra yields null, and TextUtils.equals compares it without throwing.
        String extra = intent.getStringExtra(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.equals(extra, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            showSplashContent();
        } else {
            showLottieAnimation();
        }
    }

    private void showSplashContent() {
        loadingContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);

        TextView tvTitle = findViewById(R.id.a6i);
        String appName = AppInstallUtils.getAppName(this);

        // When the app name is empty, a different string resource is shown instead of building the
        // composed title.
        if (!TextUtils.isEmpty(appName)) {
            String title = getText(R.string.a28) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    appName +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            tvTitle.setText(title);
        } else {
            tvTitle.setText(getText(R.string.a26));
        }

        // The name is set only after the views are filled, and onResume reads it afterwards.
        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private void showLottieAnimation() {
        loadingContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);

        setupLottie();
        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final void setupLottie() {
        LottieAnimationView lottieView = findViewById(R.id.kw);
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A repeat count of -1 makes Lottie repeat without end; the animation stops only when the
        // activity goes away.
        lottieView.setRepeatCount(-1);
        lottieView.playAnimation();
    }

    private void trackView() {
        // Logged once per onCreate, whichever panel is shown.
        EventLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
