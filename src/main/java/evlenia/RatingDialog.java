/*
 * A DialogFragment showing the rate text with a single OK button that only dismisses it.
 * show(manager) adds it using the class's simple name as the fragment tag.
 */
package evlenia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.peltalio.browser.R;

/** The rating prompt (PinnableWidgetProvider.showRatingDialog): the rate text with one button. */
public class RatingDialog extends DialogFragment {
    public void show(FragmentManager manager) {
        show(manager, RatingDialog.class.getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building the dialog here lets the fragment recreate it after configuration changes.
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.rateText).setPositiveButton(android.R.string.ok, null).create();
    }
}
