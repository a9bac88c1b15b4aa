/*
 * Shows a bottom-anchored, full-window dialog with confirm and cancel buttons and reports the
 * choice to an optional ConfirmListener. onCreateDialog configures the window, records the showing
 * in EventTracker and Prefs, then wires both buttons to onClick, which logs a click, calls the
 * listener and dismisses. The back key also reaches onCancel through the key listener, while the
 * dialog's own cancel handling still closes it.
 */
package evlenia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class ConfirmDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public Dialog dialog;
    public TextView  confirmButton;
    public TextView cancelButton;
    public ConfirmListener listener;
    public interface ConfirmListener {
         void onConfirm();
         void onCancel();
    }
    /**
     * Calls onCancel only on the key-down half of a back press, so one press yields one call;
     * returning false leaves the event unconsumed, so the cancelable dialog still closes on back.
     */
    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onCancel();
            }

        }
        return false;
    }
    /**
     * Increments a stored show counter, starting from 0 when absent, and stores the current time
     * in milliseconds under a separate key.
     */
    public final void recordShown() {
        EventTracker.logShown(StringCodec.decode(new byte[]{},new byte[]{}));
        int shownCount = (int) Prefs.getValue(getContext(), StringCodec.decode(new byte[]{},new byte[]{}), 0);
        Prefs.putValue(getContext(),StringCodec.decode(new byte[]{},new byte[]{}), shownCount + 1);
        Prefs.putValue(getContext(),StringCodec.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            EventTracker.logClick(StringCodec.decode(new byte[]{},new byte[]{}));
            if (listener != null) listener.onConfirm();
            // dismissAllowingStateLoss avoids the exception a plain dismiss raises once the host's
            // state is saved; the listener runs before the dismissal.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.cancel_button) {
            EventTracker.logClick(StringCodec.decode(new byte[]{},new byte[]{}));
            if (listener != null) listener.onCancel();
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getContext(), R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(true);
        // Back can cancel the dialog, but taps outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog, keyCode, event) -> handleBackKey(dialog, keyCode, event));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Runs on every onCreateDialog call, so a recreated dialog counts as another showing.
        recordShown();
        bindViews(dialog);
        return dialog;
    }
    /**
     * Must run after setContentView, since the buttons are looked up in the dialog's content; both
     * ids must exist there and be TextViews.
     */
    public final void bindViews(Dialog dialog) {
        confirmButton = (TextView) dialog.findViewById(R.id.confirm_button);
        cancelButton= (TextView) dialog.findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    @Override
    public void onStart() {
        super.onStart();
       
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
