/*
 * A single shared CoroutineContext element that is also its own key; fold, get, minusKey and plus
 * are handed to Kotlin's default element implementations, which treat this object as a one-element
 * context.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyCoroutineContext> {
	@NonNull
	public static final EmptyCoroutineContext INSTANCE;

	@Override
	@NonNull
	public CoroutineContext.Key<?> getKey() {
		// Because the element is its own key, get(INSTANCE) matches this element and
		// minusKey(INSTANCE) removes it, while other keys leave it untouched.
		return this;
	}

	@Override
	public <R> R fold(R caller, @NonNull kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> value) {
		return CoroutineContext.Element.DefaultImpls.fold(this, caller, value);
	}

	@Override
	@Nullable
	public <E extends CoroutineContext.Element> E get(@NonNull CoroutineContext.Key<E> caller) {
		return CoroutineContext.Element.DefaultImpls.get(this, caller);
	}

	@Override
	@NonNull
	public CoroutineContext minusKey(@NonNull CoroutineContext.Key<?> caller) {
		return CoroutineContext.Element.DefaultImpls.minusKey(this, caller);
	}

	@Override
	@NonNull
	public CoroutineContext plus(@NonNull CoroutineContext asset) {
		return CoroutineContext.Element.DefaultImpls.plus(this, asset);
	}

	static {
		// Built once in the static initializer, so INSTANCE is set before any other code of this
		// class can read it.
		EmptyCoroutineContext instance = new EmptyCoroutineContext();
		INSTANCE = instance;
	}
}
