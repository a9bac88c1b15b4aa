/*
 * Builds a themed dialog from a fixed layout that back press and outside touches cannot dismiss,
 * centred in the window and sized to its content.
 */
package evlenia;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class SimpleDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_content);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // WRAP_CONTENT for both width and height lets the window take the layout's size rather
        // than the theme's default width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setupViews();
        onDialogReady(dialog);
        return dialog;
    }

    public final void setupViews() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void onDialogReady(Dialog dialog) {

    }

    @Override
    public void onClick(View view) {

    }
}
