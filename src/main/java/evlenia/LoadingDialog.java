/*
 * A DialogFragment that shows a bare ProgressBar in a transparent, non-cancelable window with an
 * adjustable dim behind it. It is built with its host activity, and show() adds it to that host's
 * fragment manager under the tag loading.
 */
package evlenia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog with a spinning progress, over a dimmed screen, that the user can't cancel.
 */
public final class LoadingDialog extends DialogFragment {
    public FragmentActivity host;
    /**
     * The window dim ranges from 0, which leaves the screen undimmed, to 1, which makes it fully
     * dark.
     */
    public float dimAmount = 0.5F;

    /**
     * The system uses this constructor when it recreates the fragment, so host is then null and
     * dimAmount is back to 0.5, because neither is saved in arguments.
     */
    public LoadingDialog() {
    }

    public LoadingDialog(FragmentActivity host, float dimAmount) {
        this.host = host;
        this.dimAmount = dimAmount;
    }

    // Bit 2 of the mask leaves out the dim amount: the default one is kept.
    public LoadingDialog(FragmentActivity host, float dimAmount, int mask, Object marker) {
        // Example: a mask of 2 with dimAmount 0.9 gives 0.5, while a mask of 0 keeps 0.9.
        this(host, (mask & 2) != 0 ? 0.5F : dimAmount);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        // Back presses and outside touches don't close it, so only code can dismiss it.
        dialog.setCancelable(false);
        // The window is checked for null before styling, so a dialog without a window still shows,
        // just unstyled.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(dimAmount);
        }
        return dialog;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        // Does nothing when there is no host or when the fragment is already added.
        if (host != null && !isAdded()) {
            show(host.getSupportFragmentManager(), "loading");
        }
    }
}
