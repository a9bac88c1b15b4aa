package evlenia;

public final class EmptyCoroutineContext implements CancellableContinuation.ContextElement, CancellableContinuation.ContextKey<EmptyCoroutineContext> {
	@NonNull
	public static final EmptyCoroutineContext INSTANCE;

	@Override
	@NonNull
	public CancellableContinuation.ContextKey<?> getKey() {
		return this;
	}

	@Override
	public <R> R fold(R caller, @NonNull Operation<? super R, ? super CancellableContinuation.ContextElement, ? extends R> value) {
		return CancellableContinuation.ContextElement.DefaultImpls.fold(this, caller, value);
	}

	@Override
	@Nullable
	public <E extends CancellableContinuation.ContextElement> E get(@NonNull CancellableContinuation.ContextKey<E> caller) {
		return CancellableContinuation.ContextElement.DefaultImpls.get(this, caller);
	}

	@Override
	@NonNull
	public CancellableContinuation minusKey(@NonNull CancellableContinuation.ContextKey<?> caller) {
		return CancellableContinuation.ContextElement.DefaultImpls.minusKey(this, caller);
	}

	@Override
	@NonNull
	public CancellableContinuation plus(@NonNull CancellableContinuation asset) {
		return CancellableContinuation.ContextElement.DefaultImpls.plus(this, asset);
	}

	static {
		EmptyCoroutineContext instance = new EmptyCoroutineContext();
		INSTANCE = instance;
	}
}
