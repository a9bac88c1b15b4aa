/*
 * Gives a coroutine continuation a fixed CoroutineContext and caches the continuation produced by
 * that context's interceptor. intercepted builds the wrapper once and reuses it.
 * releaseIntercepted hands the wrapper back to the interceptor and replaces it with
 * CompletedContinuation.INSTANCE, so the two are meant to be called in that order.
 */
package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@p1(version = "1.3")
@SourceDebugExtension("SMAP\nContinuationImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ContinuationImpl.kt\nkotlin/coroutines/jvm/internal/ContinuationImpl\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,168:1\n1#2:169\n*E\n")
public abstract class rbreorrw extends BaseContinuationImpl {
    @Nullable
    private final CoroutineContext _context;
    @Nullable
    private transient Continuation<Object> intercepted;

    public rbreorrw(
            @Nullable Continuation<Object> completion,
            @Nullable CoroutineContext context
    ) {
        super(completion);
        this._context = context;
    }

    public rbreorrw(
            @Nullable Continuation<Object> completion
    ) {
        // Without an explicit context, the continuation takes the context of completion, or none
        // when completion is null.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @NotNull
    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // The context given at construction may be null, so it passes through
        // Intrinsics.checkNotNull before being returned.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @NotNull
    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = getContext().get(ContinuationInterceptor.Key);
            // If the context has no interceptor, or the interceptor returns null, the continuation
            // uses itself.
            continuation = continuationInterceptor != null ? continuationInterceptor.interceptContinuation(this) : null;
            if (continuation == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released when intercepted was never called or resolved to this continuation
        // itself.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // Marks the continuation as finished; because the field is then non-null, a later
        // intercepted call returns this marker instead of asking the interceptor again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
