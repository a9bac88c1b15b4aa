/*
 * Static adapters that let Single sources be used where Maybe or observable types are expected.
 * The iterable and iterator wrappers convert each element lazily as it is pulled. Enum singletons
 * act as stateless conversion functions and as an exception supplier, and the generic factory
 * methods cast those raw singletons to typed functions.
 */
package evlenia;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class SingleInternalHelper {

	public static final class WrappedIterable<T> implements Iterable<MaybeSource<T>> {
		public final Iterable<? extends SingleSource<? extends T>> sources;

		public WrappedIterable(Iterable<? extends SingleSource<? extends T>> sources) {
			this.sources = sources;
		}

		@Override
		public Iterator<MaybeSource<T>> iterator() {
			// Each call wraps a fresh iterator from sources, so the wrapper can be walked as often
			// as the underlying iterable allows.
			return new WrappedIterator<>(sources.iterator());
		}
	}

	public static final class WrappedIterator<T> implements Iterator<MaybeSource<T>> {
		public final Iterator<? extends SingleSource<? extends T>> sourceIterator;

		public WrappedIterator(Iterator<? extends SingleSource<? extends T>> sourceIterator) {
			this.sourceIterator = sourceIterator;
		}

		@Override
		public boolean hasNext() {
			return sourceIterator.hasNext();
		}

		@Override
		public void remove() {
			// Removal always throws here instead of being passed to the source iterator.
			throw new UnsupportedOperationException();
		}

		@Override
		public MaybeSource<T> next() {
			// A new SingleAdapter is created on each call; when the source is exhausted, the
			// source iterator's own exception propagates.
			return new SingleAdapter<>(sourceIterator.next());
		}
	}

	/**
	 * Produces a SingleSourceToObservable wrapper typed as BaseObservable; toMaybeFunction returns
	 * this constant.
	 */
	public enum ToMaybeFunction implements ThrowingFunction<SingleSource, BaseObservable> {
		INSTANCE;

		@Override
		public BaseObservable apply(SingleSource u) {
			return new SingleSourceToObservable<>(u);
		}
	}

	/**
	 * Produces a SingleAdapter, the same wrapper WrappedIterator uses, typed as Maybe;
	 * toObservableFunction returns this constant.
	 */
	public enum ToObservableFunction implements ThrowingFunction<SingleSource, Maybe> {
		INSTANCE;

		@Override
		public Maybe apply(SingleSource u) {
			return new SingleAdapter<>(u);
		}
	}

	public enum NoSuchElementSupplier implements Callable<NoSuchElementException> {
		INSTANCE;

		@Override
		public NoSuchElementException call() throws Exception {
			// A new exception is created on every call, so failures never share one instance.
			return new NoSuchElementException();
		}
	}

	public static <T> ThrowingFunction<SingleSource<? extends T>, BaseObservable<? extends T>> toMaybeFunction() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ThrowingFunction<SingleSource<? extends T>, BaseObservable<? extends T>> f = (ThrowingFunction)ToMaybeFunction.INSTANCE;
		return f;
	}

	public static <T> Callable<NoSuchElementException> noSuchElementSupplier() {
		return NoSuchElementSupplier.INSTANCE;
	}

	/**
	 * Throwing here blocks instances even though the constructor is public.
	 */
	public SingleInternalHelper() {
		throw new IllegalStateException("No instances!");
	}

	public static <T> Iterable<? extends MaybeSource<T>> wrapEach(Iterable<? extends SingleSource<? extends T>> iterable) {
		return new WrappedIterable<>(iterable);
	}

	public static <T> ThrowingFunction<SingleSource<? extends T>, Maybe<? extends T>> toObservableFunction() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ThrowingFunction<SingleSource<? extends T>, Maybe<? extends T>> f = (ThrowingFunction)ToObservableFunction.INSTANCE;
		return f;
	}

}
