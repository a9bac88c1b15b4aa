package evlenia;

import android.content.Context;

/** The attribution start's first step: reads the operator codes the country checks use (OperatorInfo). */
public class StartupTask {
    public final Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    public void start() {
        OperatorInfo.init(context);
    }
}
