/*
 * Forwards a dialog's show event to the BaseDialogHelper's callback, passing the AppEnvironment
 * context instead of the dialog.
 */
package evlenia;

import android.content.DialogInterface;

/**
 * OnShowListenerリスナー
 */
public class DialogShowListener implements DialogInterface.OnShowListener {

    public final BaseDialogHelper outer;

    public DialogShowListener(BaseDialogHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // ダイアログが表示された際に、ダイアログが表示された事をコールバックする
        outer.callback.onDialogShown(AppEnvironment.getContext());
    }
}
