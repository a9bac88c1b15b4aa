/*
 * Forwards items from the first one that fails the predicate onward. Items are dropped while the
 * predicate returns true, and the first false item and every later one pass through untested. With
 * predicate x < 3 on 1, 2, 5, 1, it emits 5 and 1. If the predicate throws, upstream is disposed
 * and the error goes downstream.
 */
package evlenia;

public final class ObservableFilter<T> extends UpstreamObservable<T, T> {

	public final FilterPredicate<? super T> predicate;

	public ObservableFilter(
			final ObservableSource<T> source,
			final FilterPredicate<? super T> predicate) {

		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(final Observer4<? super T> observer) {

		source.subscribe(new FilterObserver<>(observer, predicate));
	}

	public static final class FilterObserver<T> implements Observer4<T>, ResourceDisposable {

		public final Observer4<? super T> downstream;

		public final FilterPredicate<? super T> predicate;

		public ResourceDisposable upstream;

		public boolean done;

		public FilterObserver(final Observer4<? super T> actual, final FilterPredicate<? super T> predicate) {

			this.downstream = actual;
			this.predicate = predicate;
		}

		@Override
		public void onSubscribe(final ResourceDisposable upstream) {

			if (DisposableHelper.validate(this.upstream, upstream)) {
				this.upstream = upstream;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(final T t) {

			// done becomes true at the first false result, and from then on the predicate is never
			// called.
			if (done) {
				downstream.onNext(t);
			} else {
				boolean b;
				try {
					b = predicate.test(t);
				} catch (final Throwable e) {
					// Fatal errors are rethrown; any other error ends the stream after disposing
					// upstream.
					Exceptions.throwIfFatal(e);
					upstream.dispose();
					downstream.onError(e);
					return;
				}
				if (!b) {
					done = true;
					downstream.onNext(t);
				}
			}
		}

		@Override
		public void onError(final Throwable t) {

			downstream.onError(t);
		}

		@Override
		public void onComplete() {

			downstream.onComplete();
		}

		@Override
		public void dispose() {

			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {

			return upstream.isDisposed();
		}
	}
}
