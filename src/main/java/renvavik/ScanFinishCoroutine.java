/*
 * Suspend step run when the scan reports its results. It waits one second, stops the scan-phase
 * animators and hides the progress panel, then branches on the list. With nothing found it shows a
 * cached ad and goes straight to the completion panel. With results it asks for an interstitial
 * and leaves the display of results to ScanFinishUiAction, which runs once the ad step reports
 * back. label tracks the state machine position: 0 before the delay, 1 after it.
 */
package renvavik;

import evlenia.AdManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import evlenia.IntrinsicsKt;
import evlenia.NonNull;
import evlenia.Nullable;
import evlenia.ResultKt;
import evlenia.TreeNode;
import evlenia.StringDecoder;
import evlenia.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;

public final class ScanFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final TurboCleanActivity this$0;
    public final ArrayList<TreeNode> $scanData;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Any label other than 0 or 1 is a state this machine never enters, so it throws.
        if (label != 0) {
            if (label != 1) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                throw new IllegalStateException(message);
            }
            // Resumed after the delay: a failure such as cancellation is rethrown before the views
            // are touched.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // label is set before suspending so that the resumed call skips the delay branch.
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        // Scan-phase listeners must be cleared here, before a clean tap attaches the clean-phase
        // listeners to the same animators.
        TurboCleanActivity.access$cancelScanAnimations(this$0);
        Collection collection = $scanData;
        // A null list and an empty list are treated alike and both take the no-results path.
        if (collection == null || collection.isEmpty()) {
            AdManager adManager = AdManager.getInstance();
            TurboCleanActivity activity = this$0;
            // resolveTitle chooses each type's plain spec when the key equals defaultTitle and its
            // ad spec otherwise; here the key is currentTitle.
            adManager.showCached(TurboCleanActivity.access$resolveTitle(activity, TurboCleanActivity.access$getCurrentTitle$p(activity)), null);
            TurboCleanActivity.access$showCompletion(this$0);
        } else {
            TurboCleanActivity activity = this$0;
            // Mask 1 makes resolveTitle$default replace the null key with defaultTitle.
            String key = TurboCleanActivity.resolveTitle$default(activity, null, 1, null);
            ArrayList<TreeNode> list = $scanData;
            // The list is captured in the callback so it is posted whether the interstitial step
            // reports success or failure.
            TurboCleanActivity.access$confirmWithCallback(activity, key, new ScanFinishUiAction(this$0, list));
        }
        return Unit.INSTANCE;
    }

    public ScanFinishCoroutine(TurboCleanActivity activity, ArrayList<TreeNode> list, Continuation<? super ScanFinishCoroutine> completion) {
        super(2, (Continuation) completion);
        this$0 = activity;
        $scanData = list;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        // A new instance per launch keeps the captured list and activity but starts again at label
        // 0.
        return (Continuation<Unit>) (Continuation) new ScanFinishCoroutine(this$0, $scanData, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
        return ((ScanFinishCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
