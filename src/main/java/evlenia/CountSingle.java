/*
 * Counts the items a Publisher emits and reports the total as one Long when it completes, or
 * passes its error on. CountObserver requests items without limit and adds one per onNext. On a
 * terminal event it marks itself cancelled. fuseToFlowable gives a FlowCount over the same source
 * instead.
 */
package evlenia;

public final class CountSingle<T> extends Single<Long> implements FuseToFlowable<Long> {

	public final Publisher<T> source;

	public CountSingle(final Publisher<T> source) {

		this.source = source;
	}

	@Override
	public Publisher<Long> fuseToFlowable() {

		return RxPlugins.onAssembly(new FlowCount<>(source));
	}

	@Override
	public void subscribeActual(final Observer2<? super Long> observer) {

		source.subscribe(new CountObserver(observer));
	}

	public static final class CountObserver implements ReactiveSubscriber<Object>, ResourceDisposable {

		public final Observer2<? super Long> downstream;

		public Subscription upstream;

		public long count;

		public CountObserver(final Observer2<? super Long> downstream) {

			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(final Subscription upstream) {

			if (SubscriptionHelper.validate(this.upstream, upstream)) {
				this.upstream = upstream;
				downstream.onSubscribe(this);
				// The disposable goes downstream before the request, so downstream can dispose
				// during emission. Requesting Long.MAX_VALUE leaves the source unthrottled.
				upstream.request(Long.MAX_VALUE);
			}
		}

		@Override
		public void onNext(final Object t) {

			count++;
		}

		@Override
		public void onError(final Throwable t) {

			upstream = SubscriptionHelper.CANCELLED;
			downstream.onError(t);
		}

		@Override
		public void onComplete() {

			upstream = SubscriptionHelper.CANCELLED;
			// A source that completes without items reports 0.
			downstream.onSuccess(count);
		}

		@Override
		public void dispose() {

			upstream.cancel();
			upstream = SubscriptionHelper.CANCELLED;
		}

		@Override
		public boolean isDisposed() {

			// True after dispose and also after onError or onComplete.
			return upstream == SubscriptionHelper.CANCELLED;
		}
	}
}
