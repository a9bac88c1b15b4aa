/*
 * Subscribes to the first source and, when it succeeds, drops its value and subscribes to the
 * second source for the downstream observer. FlatMapSingleObserver keeps the first stage's
 * disposable and is the handle the downstream disposes; an error from the first stage goes
 * straight downstream.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapSingle<T, U> extends Single<T> {

	public final SingleSource<U> firstSource;

	public final SingleSource<T> nextSource;

	/**
	 * The argument order is reversed from the field order: nextSource comes first, firstSource
	 * second.
	 */
	public SingleFlatMapSingle(SingleSource<T> nextSource, SingleSource<U> firstSource) {
		this.nextSource = nextSource;
		this.firstSource = firstSource;
	}

	@Override
	public void subscribeActual(Observer2<? super T> observer) {
		firstSource.subscribe(
			new FlatMapSingleObserver<>(observer, nextSource)
		);
	}

	public static final class FlatMapSingleObserver<T, U> extends AtomicReference<ResourceDisposable> implements Observer2<U>, ResourceDisposable {

		public final Observer2<? super T> downstream;

		public final SingleSource<T> source;

		private static final long serialVersionUID = -8565274649390031272L;

		public FlatMapSingleObserver(
			Observer2<? super T> actual,
			SingleSource<T> source) {
			this.downstream = actual;
			this.source = source;
		}

		@Override
		public void onSubscribe(ResourceDisposable caller) {
			// setOnce keeps only the first upstream disposable, so downstream.onSubscribe runs at
			// most once per observer.
			if (DisposableHelper.setOnce(this, caller)) {
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}

		@Override
		public void onSuccess(U item) {
			// The item is ignored; its arrival only triggers the subscription to source, with this
			// observer passed along to ResumeObserver.
			source.subscribe(new ResumeObserver<>(this, downstream));
		}

		@Override
		public void onError(Throwable error) {
			// A failure of the first source means source is never subscribed.
			downstream.onError(error);
		}

	}

}
