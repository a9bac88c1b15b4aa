/*
 * A click handler that passes its stored context to the helper's appContext.test.
 */
package evlenia;

import android.content.Context;
import android.view.View;

/** The upgrade dialog's skip button. */
public class SkipListener implements View.OnClickListener {
    public final BaseDialogHelper helper;
    public final Context context;

    /**
     * The context captured here, not the clicked view's context, is the one test receives.
     */
    public SkipListener(BaseDialogHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        helper.appContext.test(context);
    }
}
