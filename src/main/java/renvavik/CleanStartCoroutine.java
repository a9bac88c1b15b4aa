/*
 * Suspend state machine that waits one second and then stops the clean-phase animators and shows
 * the completion panel. The label field records progress: 0 on first entry, 1 after resuming from
 * the delay. Each launch gets its own instance through create, so two runs never share a label.
 */
package renvavik;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import evlenia.NonNull;
import evlenia.Nullable;
import evlenia.ResultKt;
import evlenia.StringDecoder;
import evlenia.SuspendLambda;
import kotlin.Unit;

public final class CleanStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final TurboCleanActivity this$0;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Only 0 and 1 are states this machine enters; any other label means an impossible resume,
        // so it throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Resumed after the delay: a failed result, such as cancellation while waiting, is
            // rethrown here before any view is touched.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // label is set before suspending so that the resume call takes the label 1 branch and
            // skips the delay.
            this.label = 1;
            // delay returns the suspended marker when it parks the coroutine; returning it hands
            // control back, and invokeSuspend is called again on resume.
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        // Pulse animators must stop before showCompletion hides the toolbar panel and starts the
        // info panel's animation.
        TurboCleanActivity.access$cancelPulseAnimations(this$0);
        TurboCleanActivity.access$showCompletion(this$0);
        return Unit.INSTANCE;
    }

    public CleanStartCoroutine(TurboCleanActivity activity, Continuation<? super CleanStartCoroutine> completion) {
        super(2, (Continuation) completion);
        this$0 = activity;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CleanStartCoroutine(this$0, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
        // A fresh instance is built for each invocation, then driven from label 0 with Unit as the
        // first result.
        return ((CleanStartCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
