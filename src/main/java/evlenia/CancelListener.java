/*
 * On cancel, runs the helper's export policy test against the application context and discards the
 * boolean it returns.
 */
package evlenia;

import android.content.DialogInterface;

/** The upgrade dialog cancelled. */
public class CancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialogHelper helper;

    public CancelListener(BaseDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        helper.exportPolicy.test(AppEnvironment.getContext());
    }
}
