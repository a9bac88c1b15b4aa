package evlenia;

import android.app.Activity;
import android.view.View;

/** The forced upgrade dialog's leave button: the dialog stays, the app goes to the background. */
public class MoveToBackClickListener implements View.OnClickListener {
    public final BaseDialogHelper helper;
    public final Activity activity;

    public MoveToBackClickListener(BaseDialogHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        helper.forceExportCheck.test(activity);
        activity.moveTaskToBack(true);
    }
}
