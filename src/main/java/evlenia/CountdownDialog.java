/*
 * Shows a full-width, non-cancelable dialog whose mode, fixed at construction, either runs the
 * positive action at once or counts down and then runs it. onCreateDialog builds the window and
 * passes it to setUpDialog, which wires both buttons to onClick and posts countdownTask, and the
 * task reposts itself each second. Actions must be set before the dialog is created, because mode
 * 0 reads them during creation.
 */
package evlenia;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class CountdownDialog extends BaseDialogFragment implements View.OnClickListener {
    @DialogMode
    public final int mode = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    @Nullable
    public Runnable negativeAction;
    @Nullable
    public Runnable positiveAction;
    @Nullable
    public TextView countdownView;
    public final Runnable countdownTask = new Runnable() {
        // Shared across ticks. The first run, posted at once, shows 2, then 1 a second later and 0
        // after two seconds; the run after that, about three seconds in, takes the else branch.
        public int remaining = 3;

        @Override
        public void run() {
            if (CountdownDialog.this.countdownView != null && this.remaining > 0) {
                this.remaining -= 1;
                CountdownDialog.this.countdownView.setText(AppManager.application.getString(R.string.countdown_text, new Object[]{this.remaining}));
                CountdownDialog.this.countdownView.postDelayed(this, 1000);
            } else {
                // Countdown finished: run the positive action automatically
                if (CountdownDialog.this.positiveAction != null) {
                    CountdownDialog.this.positiveAction.run();
                    EventLogger.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Dismissal sits inside the null check, so with no positive action the dialog
                    // stays open once the countdown ends.
                    CountdownDialog.this.dismissAllowingStateLoss();
                }
            }

        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.countdown_view) {
            if (this.positiveAction != null) {
                this.positiveAction.run();
                EventLogger.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.dismissAllowingStateLoss();
        } else if (view.getId() == R.id.cancel_view) {
            if (this.negativeAction != null) {
                this.negativeAction.run();
            }

            EventLogger.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.dismissAllowingStateLoss();
        }

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_countdown);
        // Back presses and outside touches cannot close it, leaving only the buttons or the
        // countdown.
        this.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(17);
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height sized to the
        // content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        this.setUpDialog(dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.countdownView != null) {
            // Without this, the queued task would outlive the view and could run the positive
            // action after the dialog is gone.
            this.countdownView.removeCallbacks(this.countdownTask);
        }

    }

    public final void setUpDialog(Dialog dialog) {
        if (this.mode == 0) {
            if (this.positiveAction != null) {
                this.positiveAction.run();
            }

            this.dismissAllowingStateLoss();
        } else {
            EventLogger.logSingle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.countdownView = dialog.findViewById(R.id.countdown_view);
            TextView cancelView = dialog.findViewById(R.id.cancel_view);
            this.countdownView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            if (this.mode == 2) {
                // 8 is View.GONE, so in mode 2 only tapping the countdown or waiting it out closes
                // the dialog.
                cancelView.setVisibility(8);
            }

            this.countdownView.post(this.countdownTask);
        }
    }

    public void setPositiveAction(@NonNull Runnable action) {
        this.positiveAction = action;
    }

    public void setNegativeAction(@NonNull Runnable action) {
        this.negativeAction = action;
    }
}
