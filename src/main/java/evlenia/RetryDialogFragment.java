/*
 * Builds a plain Dialog from dialog_retry, fills its reason text from the fragment's arguments,
 * and runs the onClose callback whenever the dialog goes away.
 */
package evlenia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

/**
 * The quiz's "no prop left" prompt: shows the reason it was opened for; closing it hands back to the quiz.
 */
public class RetryDialogFragment extends BaseDialogFragment {
    /**
     * Set by the caller before showing. It is a plain field, so a fragment recreated by the system
     * starts with it null, and dismissal then runs nothing.
     */
    public Runnable onClose;

    public void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_retry);
        TextView reasonText = dialog.findViewById(R.id.tv_retry_reason);
        Bundle args = getArguments();
        // Without arguments, the reason view keeps the layout's own text; the argument key comes
        // from StringDecoder.
        if (args != null) {
            reasonText.setText(args.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Closes through dismissAllowingStateLoss so it works even after state is saved, and the
        // close still reaches onDismiss.
        dialog.findViewById(R.id.btn_retry_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onClose != null) {
            onClose.run();
        }
    }
}
