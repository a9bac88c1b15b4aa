/*
 * Runs when the view model's refresh step calls back after a clean tap, launching
 * CleanStartCoroutine on the activity's lifecycle scope so the coroutine is cancelled along with
 * the activity.
 */
package renvavik;

import androidx.lifecycle.LifecycleOwnerKt;

import evlenia.BuildersKt;
import kotlin.jvm.functions.Function0;
import evlenia.Lambda;
import kotlin.Unit;

public final class CleanStartAction extends Lambda implements Function0 {
    public final TurboCleanActivity this$0;

    @Override
    public Object invoke() {
        launchCompletion();
        return Unit.INSTANCE;
    }

    public final void launchCompletion() {
        // Mask 3 marks the first two launch parameters as omitted, so the scope's own context and
        // the default start mode are used.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this$0), null, null,
                new CleanStartCoroutine(this$0, null), 3, null);
    }

    public CleanStartAction(TurboCleanActivity activity) {
        super(0);
        this$0 = activity;
    }
}
