/*
 * Shows a full-width, centered dialog from the confirm_dialog layout with a title and two text
 * buttons. onCreateDialog creates and styles the window, then bindViews looks up the views and
 * routes both button clicks to onClick. Confirm resets the RatingPrompter singleton's state before
 * dismissing; cancel only dismisses.
 */
package evlenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class ConfirmDialog extends BaseDialogFragment
    implements View.OnClickListener
{

    public Activity activity;
    public TextView cancelButton;
    public TextView confirmButton;
    public Dialog dialog;
    public TextView titleView;

    public ConfirmDialog()
    {
    }

    public final void bindViews(Dialog dialog1)
    {
        titleView = (TextView)dialog1.findViewById(R.id.dialog_title);
        confirmButton = (TextView)dialog1.findViewById(R.id.dialog_confirm);
        cancelButton = (TextView)dialog1.findViewById(R.id.dialog_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public final void setupDialog()
    {
    }

    public void setActivity(Activity activity1)
    {
        activity = activity1;
    }

    @Override
    public void onClick(View view)
    {
        // Both branches use dismissAllowingStateLoss, which does not throw when the fragment's
        // state is already saved.
        if (view.getId() == R.id.dialog_cancel)
        {
            dismissAllowingStateLoss();
        } else
        if (view.getId() == R.id.dialog_confirm)
        {
            RatingPrompter.getInstance().resetState();
            dismissAllowingStateLoss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle)
    {
        dialog = new Dialog(getContext(), R.style.ConfirmDialogTheme);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.setCancelable(true);
        // The back key still cancels the dialog, but touches outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // 17 is Gravity.CENTER, the sum of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        window.setGravity(17);
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and
        // takes its content's height.
        layoutparams.width = -1;
        layoutparams.height = -2;
        window.setAttributes(layoutparams);
        setupDialog();
        // bindViews has to run after setContentView, because findViewById searches the layout set
        // above.
        bindViews(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialoginterface)
    {
        super.onDismiss(dialoginterface);
    }
}
