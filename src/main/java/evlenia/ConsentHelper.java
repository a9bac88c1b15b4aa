/*
 * Shows a bottom-anchored dialog that fills the window, wires three buttons and the back key to a
 * Listener, and fills two text views with a countdown read from configuration. onCreateDialog sets
 * up the window first, then calls onBeforeShow and setupViews in that order, once the content view
 * is set. Each button click calls the matching listener method, if a listener is set, and then
 * dismisses the dialog. A back press without a listener is left to the dialog's own cancel
 * handling.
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

/**
 * Full-size dialog anchored at the bottom with three choices; the back key
 * reports a cancel to the listener.
 */
public class ConsentHelper extends BaseDialogFragment implements View.OnClickListener {

    public Dialog dialog;
    public Listener listener;
    public TextView countdownView;
    public TextView messageView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getContext(), R.style.consentDialog);
        dialog.setContentView(R.layout.consent_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(this::handleKey);

        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        onBeforeShow();
        setupViews(dialog);

        return dialog;
    }

    /**
     * Acts only on the key-down of back, so the key-up of the same press does not call onCancel a
     * second time. Returning false leaves the event unconsumed, so the cancelable dialog still
     * handles it.
     */
    private boolean handleKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onCancel();
                dismissAllowingStateLoss();
            }
        }
        return false;
    }

    public final void setupViews(Dialog root) {
        root.findViewById(R.id.primary).setOnClickListener(this);
        root.findViewById(R.id.secondary).setOnClickListener(this);
        root.findViewById(R.id.tertiary).setOnClickListener(this);

        countdownView = root.findViewById(R.id.countdown);
        messageView = root.findViewById(R.id.message);

        // Stored value is in seconds; shown in minutes.
        long secs = AppConfig.getInstance().getInt2(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1800);
        // Integer division truncates: the default 1800 seconds shows 30 minutes, and 1799 would
        // show 29.
        long mins = secs / 60L;

        countdownView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + mins);
        messageView.setText(String.format(getString(R.string.countdownMessage), Long.toString(mins)));
    }

    /**
     * Called from onCreateDialog before setupViews; it has no body and, being final, cannot be
     * overridden.
     */
    public final void onBeforeShow() {
    }

    @Override
    public void onClick(View view) {
        // Views with other ids are ignored. dismissAllowingStateLoss lets the dismissal go through
        // even after the host's state has been saved.
        if (view.getId() == R.id.primary) {
            if (listener != null) listener.onPrimary();
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.secondary) {
            if (listener != null) listener.onSecondary();
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tertiary) {
            if (listener != null) listener.onTertiary();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setListener(Listener l) {
        this.listener = l;
    }

    public interface Listener {
        void onSecondary();
        void onTertiary();
        void onPrimary();
        void onCancel();
    }
}
