package evlenia;

import android.content.Context;
import android.view.View;

/** The upgrade dialog's OK button: runs the helper's OK action. */
public class OkListener implements View.OnClickListener {
    public final BaseDialogHelper helper;
    public final Context context;

    public OkListener(BaseDialogHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        helper.activityContext.test(context);
    }
}
