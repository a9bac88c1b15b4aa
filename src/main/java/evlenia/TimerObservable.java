/*
 * Emits a single 0L and then completes after the given delay on the given scheduler. Subscribing
 * hands a TimerDisposable to the observer first, so it can cancel at once. Only then is that same
 * object scheduled as the task, and the scheduler's handle is stored in it. When the task runs, it
 * emits only while isDisposed is false.
 */
package evlenia;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends BaseObservable<Long> {
	public final long delay;
	public final TimeUnit unit;
	public final Scheduler scheduler;

	public TimerObservable(long delay1, TimeUnit unit1, Scheduler scheduler1) {
		delay = delay1;
		unit = unit1;
		scheduler = scheduler1;
	}
	
	@Override
	public void subscribeActual(Observer4<? super Long> observer) {
		TimerDisposable ds = new TimerDisposable(observer);
		observer.onSubscribe(ds);
		
		ResourceDisposable d = scheduler.scheduleDirect(ds, delay, unit);
		ds.setResource(d);
	}
	
	public static final class TimerDisposable extends AtomicReference<ResourceDisposable> implements ResourceDisposable, Runnable {
		private static final long serialVersionUID = -2809475196591179431L;
		
		public final Observer4<? super Long> downstream;
		
		public TimerDisposable(Observer4<? super Long> downstream1) {
			downstream = downstream1;
		}
				
		@Override
		public void run() {
			if (!isDisposed()) {
				downstream.onNext(0L);
				// Drops the stored scheduler handle after the value is emitted and before
				// completion is signalled.
				lazySet(Disposables.INSTANCE);
				downstream.onComplete();
			}
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return get() == DisposableHelper.DISPOSED;
		}
		
		public void setResource(ResourceDisposable d) {
			DisposableHelper.trySet(this, d);
		}
	}
}
