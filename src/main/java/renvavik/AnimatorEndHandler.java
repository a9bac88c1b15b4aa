/*
 * Callback handed to confirmWithCallback by the completion animation's end listener; whatever
 * Boolean the interstitial step reports, it opens the task detail page, which also finishes the
 * activity.
 */
package renvavik;

import kotlin.jvm.functions.Function1;
import evlenia.Lambda;
import kotlin.Unit;

public final class AnimatorEndHandler extends Lambda implements Function1 {
    public final TurboCleanActivity this$0;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        TurboCleanActivity.access$openTaskDetail(this$0);
    }

    public AnimatorEndHandler(TurboCleanActivity activity) {
        super(1);
        this$0 = activity;
    }
}
