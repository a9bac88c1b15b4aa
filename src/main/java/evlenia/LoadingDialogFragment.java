/*
 * Builds a modal loading dialog that cannot be cancelled. It is centered and sized to wrap its
 * content, and the dialog is kept in a field. onCreateDialog sets the content, the cancel rules
 * and the window settings first, and only then calls setupLayout and configureDialog, so both run
 * on a fully prepared dialog.
 */
package evlenia;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class LoadingDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public Dialog dialog;

    @Override
    public void onClick(View view) {
    }

    public final void configureDialog(Dialog dialog) {
    }

    public final void setupLayout() {
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_loading);
        // Turns off back-press cancelling for the fragment, and the next line turns off cancelling
        // by outside touches, so the dialog closes only when code dismisses it.
        setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        // 17 is Gravity.CENTER, which centers the window on both axes.
        window.setGravity(17);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -2 is WRAP_CONTENT, so the window fits the loading layout instead of filling the screen.
        attributes.width = -2;
        attributes.height = -2;
        window.setAttributes(attributes);
        // Runs after the window attributes are applied, so both hooks see the final window
        // settings.
        setupLayout();
        configureDialog(this.dialog);
        return this.dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
