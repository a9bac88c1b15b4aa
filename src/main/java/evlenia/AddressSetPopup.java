/*
 * Shows a full-screen dialog anchored to the bottom of the screen that asks the user to confirm or
 * cancel an address setting, and reports the choice to analytics and an optional listener.
 * onCreateDialog builds the window, logs a show event and calls bindViews, which routes both
 * buttons' clicks to onClick on this fragment. Each button logs its own event, calls the matching
 * listener method if one is set, then dismisses the dialog. A back key press also calls onCancel,
 * while dismissal is left to the dialog's own cancelable handling.
 */
package evlenia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltalio.browser.R;

public final class AddressSetPopup extends BaseDialogFragment implements View.OnClickListener {

    @MaybeNull
    public TextView labelView;

    @MaybeNull
    public Dialog dialog;

    @MaybeNull
    public TextView confirmView;

    @MaybeNull
    public TextView cancelView;

    @MaybeNull
    public AddressPopupListener listener;

    @Override
    public void onClick(@NeverNull View v) {
        // Views are matched by id, so a click from any other view falls through both branches and
        // does nothing.
        if (v.getId() == R.id.rerreorow) {
            Analytics.trackEvent("address_set_success");
            AddressPopupListener listener = AddressSetPopup.this.listener;

            if (listener != null) {
                listener.onConfirm();
            }

            // dismissAllowingStateLoss still dismisses after the host has saved its state, where
            // plain dismiss would throw.
            this.dismissAllowingStateLoss();
        } else if (v.getId() == R.id.ubwtttew) {
            Analytics.trackEvent("address_set_cancel");
            AddressPopupListener listener = AddressSetPopup.this.listener;

            if (listener != null) {
                listener.onCancel();
            }

            this.dismissAllowingStateLoss();
        }

    }

    @Override
    @NeverNull
    public Dialog onCreateDialog(@MaybeNull Bundle savedInstanceState) {
        Dialog newDialog = new Dialog(this.requireContext(), R.style.erbtbrr);
        newDialog.setContentView(R.layout.reerseu);
        newDialog.setCancelable(true);
        // Touching outside is ignored, so only the buttons or the back key can close the dialog.
        newDialog.setCanceledOnTouchOutside(false);
        newDialog.setOnKeyListener(
            (DialogInterface dialog, int keyCode, KeyEvent event) -> handleKey(this,dialog,keyCode,event)
        );
        Window gravityWindow = newDialog.getWindow();
        if (gravityWindow != null) {
            // 80 is Gravity.BOTTOM, so the window sits at the bottom of the screen.
            gravityWindow.setGravity(80);
        }
        Window animationWindow = newDialog.getWindow();
        if (animationWindow != null) {
            animationWindow.setWindowAnimations(R.style.oworr);
        }
        Window sizedWindow = newDialog.getWindow();
        if (sizedWindow != null) {
            WindowManager.LayoutParams attributes = sizedWindow.getAttributes();
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            attributes.width = -1;
            attributes.height = -1;
            sizedWindow.setAttributes(attributes);
        }

        // The field has just been assigned, so the null check below always passes and the show
        // event and view binding run on every dialog creation.
        this.dialog = newDialog;
        Dialog log = this.dialog;
        if (log != null) {
            this.trackPopupShown();
            this.bindViews(log);
        }
        return this.dialog;
    }

    // The back key (down action) counts as a cancel; the event is not consumed
    public static final boolean handleKey(AddressSetPopup popup, DialogInterface d, int keyCode, KeyEvent e) {
        // Checking only the down action keeps one back press from calling onCancel twice, once for
        // key down and again for key up.
        if (keyCode == 4 && e.getAction() == 0) {
            AddressSetPopup.AddressPopupListener listener = popup.listener;
            if (listener != null) {
                listener.onCancel();
            }
        }

        return false;
    }

    /**
     * Must run after setContentView has inflated the layout; otherwise findViewById returns null
     * and the null checks leave both buttons without a click handler.
     */
    public final void bindViews(Dialog dialog) {
        this.confirmView = (TextView) dialog.findViewById(R.id.rerreorow);
        this.cancelView = (TextView) dialog.findViewById(R.id.ubwtttew);
        TextView view = this.confirmView;
        if (view != null) {
            view.setOnClickListener(this);
        }

        view = this.cancelView;
        if (view != null) {
            view.setOnClickListener(this);
        }

    }

    public final void trackPopupShown() {
        Analytics.logShow("address_popup_show");
    }

    /**
     * Every callback reads the field when the event happens, so the listener can be set before or
     * after the dialog is shown; with null, the buttons still log and dismiss.
     */
    public final void setListener(@MaybeNull AddressSetPopup.AddressPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface AddressPopupListener {
       void onConfirm();

       void onCancel();
    }
}
