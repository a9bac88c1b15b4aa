/*
 * Shows a short countdown screen and returns a result code to whoever started it: 1 when the
 * countdown runs out or the countdown text is tapped, and 0 when the close button or back is
 * pressed. onCreate inflates the binding, styles the status bar and then calls setupCountdown.
 * setupCountdown wires the clicks and posts countdownTask onto the countdown text view. The task
 * reposts itself every second through that view, reading the shared binding field each time, and
 * ends the screen through finishWithResult once its counter reaches zero.
 */
package renvavik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import evlenia.ActivityCountdownBinding;
import evlenia.Analytics;
import evlenia.AppManager;
import evlenia.NotNull;
import evlenia.Nullable;
import com.peltalio.browser.R;
import evlenia.StringDecoder;

public final class CountdownActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before setupCountdown runs; every reader checks it for null and skips
     * the view work when it is absent.
     */
    @Nullable
    public ActivityCountdownBinding binding;

    /**
     * Read once when the activity is constructed, with 1 as the default. Only the value 0 has an
     * effect here: it makes setupCountdown return 1 at once. It does not set the countdown length.
     */
    public final int waitSeconds = AppManager.getInstance()
            .getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

    // Shows the remaining seconds once per second, then finishes with result 1.
    @NotNull
    public final Runnable countdownTask = new Runnable() {
        // Starts at 3 regardless of waitSeconds. The first run happens right after posting, so the
        // text shows 2, 1 and 0 at one-second steps, and the fourth run, about three seconds in,
        // finishes the screen.
        public int remaining = 3;

        @Override
        public void run() {
            ActivityCountdownBinding current = getBinding(CountdownActivity.this);
            // If the binding or the text view is missing, the task skips counting and goes
            // straight to logging and finishing with 1.
            if ((current != null ? current.countdownText : null) != null) {
                int left = this.remaining;
                if (left > 0) {
                    left--;
                    this.remaining = left;
                    ActivityCountdownBinding textBinding = getBinding(CountdownActivity.this);
                    if (textBinding != null) {
                        TextView countdownText = textBinding.countdownText;
                        if (countdownText != null) {
                            countdownText.setText(AppManager.application.getString(R.string.countdown_format,
                                    Integer.valueOf(this.remaining)));
                        }
                    }
                    ActivityCountdownBinding postBinding = getBinding(CountdownActivity.this);
                    if (postBinding != null) {
                        TextView countdownText = postBinding.countdownText;
                        if (countdownText != null) {
                            // Reposting on the view's handler keeps every tick on the main thread.
                            // The return skips the finish below until remaining reaches 0.
                            countdownText.postDelayed(this, 1000L);
                            return;
                        }
                    }
                    return;
                }
            }
            // Reached once remaining is 0, or when the text view is absent, so the event is logged
            // just before the screen closes with result 1.
            Analytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishWithCode(CountdownActivity.this, 1);
        }

        public final int getRemaining() {
            return remaining;
        }

        public final void setRemaining(int remaining) {
            this.remaining = remaining;
        }
    };

    /**
     * Invoked from the close-button lambda: it logs the click, then ends the screen with 0.
     */
    public static final void onCloseClicked(CountdownActivity activity, View view) {
        Analytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finishWithResult(0);
    }

    /**
     * Invoked from the countdown-text lambda: it logs the tap, then ends the screen early with 1,
     * the same code as a finished countdown.
     */
    public static final void onContinueClicked(CountdownActivity activity, View view) {
        Analytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finishWithResult(1);
    }

    public final void setupCountdown() {
        // A stored value of 0 closes the screen with result 1 before any listener or countdown is
        // set up.
        if (waitSeconds == 0) {
            finishWithResult(1);
            return;
        }
        // Back presses are routed to finishWithCode with 0, so they end the screen the same way as
        // the close button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishWithCode(CountdownActivity.this, 0);
            }
        });
        Analytics.logShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityCountdownBinding textBinding = this.binding;
        if (textBinding != null) {
            TextView countdownText = textBinding.countdownText;
            if (countdownText != null) {
                CountdownActivity activity = this;
                countdownText.setOnClickListener(view -> onContinueClicked(activity, view));
            }
        }
        ActivityCountdownBinding closeBinding = this.binding;
        if (closeBinding != null) {
            ImageView closeButton = closeBinding.closeButton;
            if (closeButton != null) {
                CountdownActivity activity = this;
                closeButton.setOnClickListener(view -> onCloseClicked(activity, view));
            }
        }
        ActivityCountdownBinding postBinding = this.binding;
        if (postBinding != null) {
            TextView countdownText = postBinding.countdownText;
            if (countdownText != null) {
                // post runs the task on the next main-thread pass rather than after a delay, so
                // the first number appears immediately.
                countdownText.post(this.countdownTask);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCountdownBinding inflated = ActivityCountdownBinding.inflate(getLayoutInflater());
        binding = inflated;
        // binding must be assigned before setupCountdown, which reads the field. setContentView
        // must run before setupImmersionBar so that the status_bar_view it looks up is already in
        // the window.
        setContentView(inflated != null ? inflated.getRoot() : null);
        setupImmersionBar();
        setupCountdown();
    }

    public final void setupImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    public final void finishWithResult(int result) {
        // 0 equals Activity.RESULT_CANCELED and 1 equals RESULT_FIRST_USER. The caller's
        // onActivityResult therefore sees either a cancel or the first custom code, each with an
        // empty Intent as data.
        setResult(result, new Intent());
        finish();
    }

    /**
     * Static accessor used by the anonymous Runnable to read the current binding on each tick.
     */
    public static final ActivityCountdownBinding getBinding(CountdownActivity activity) {
        return activity.binding;
    }

    /**
     * Static helper that lets the Runnable and the back callback end the screen with a given code.
     */
    public static final void finishWithCode(CountdownActivity activity, int result) {
        activity.finishWithResult(result);
    }
}
