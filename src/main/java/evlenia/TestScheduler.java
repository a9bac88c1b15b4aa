package evlenia;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A scheduler with a virtual timeline.
 *
 * <p>
 * Time can jump to an arbitrary point in the future by using the {@link #advanceTimeBy(long, TimeUnit)} or {@link #advanceTimeTo(long, TimeUnit)} methods.
 */
public final class TestScheduler extends Scheduler {

	public final Queue<TimedRunnable> queue = new PriorityBlockingQueue<>(11);

	public long sequence;

	public volatile long time;

	public static final class TimedRunnable implements Comparable<TimedRunnable> {
		public final long time;
		public final Runnable runnable;
		public final TestScheduler.TestWorker worker;
		public final long count;

		public TimedRunnable(TestScheduler.TestWorker worker, long time, Runnable runnable, long count) {
			this.time = time;
			this.runnable = runnable;
			this.worker = worker;
			this.count = count;
		}

		@Override
		public int compareTo(TimedRunnable o) {
			if (time == o.time) {
				return Preconditions2.compare(count, o.count);
			}
			return Preconditions2.compare(time, o.time);
		}

		@Override
		public String toString() {
			return String.format("TimedRunnable(time = %d, run = %s)", time, runnable.toString());
		}
	}

	/**
	 * Creates a new TestScheduler with its virtual time set to zero.
	 */
	public TestScheduler() {
	}

	/**
	 * Creates a new TestScheduler with the given initial virtual time.
	 *
	 * @param delayTime Initial virtual time.
	 * @param unit      {@link TimeUnit} in which {@code delayTime} is defined.
	 */
	public TestScheduler(long delayTime, TimeUnit unit) {
		time = unit.toNanos(delayTime);
	}

	@Override
	public long now(@NonNull2 TimeUnit unit) {
		return unit.convert(time, TimeUnit.NANOSECONDS);
	}

	@Override
	@NonNull2
	public Scheduler.SchedulerWorker createWorker() {
		return new TestWorker();
	}

	/**
	 * Moves the Scheduler's time forward by the given amount.
	 *
	 * @param delayTime Duration of time to move forward.
	 * @param unit      {@link TimeUnit} in which {@code delayTime} is defined.
	 */
	public void advanceTimeBy(long delayTime, TimeUnit unit) {
		advanceTimeTo(time + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
	}

	/**
	 * Moves the Schedulers time to the given point in time.
	 *
	 * @param delayTime Point in time to move the Scheduler to.
	 * @param unit      {@link TimeUnit} in which {@code delayTime} is defined.
	 */
	public void advanceTimeTo(long delayTime, TimeUnit unit) {
		triggerActions(unit.toNanos(delayTime));
	}

	/**
	 * Triggers any actions that have not yet been triggered and that are scheduled to be
	 * triggered at or before this {@code TestScheduler}'s present time.
	 */
	public void triggerActions() {
		triggerActions(time);
	}

	public final void triggerActions(long targetTimeInNanoseconds) {
		while (true) {
			TimedRunnable current = queue.peek();
			if (current == null || current.time > targetTimeInNanoseconds) {
				break;
			}
			// if scheduled time is 0 (immediate) use current virtual time
			time = current.time == 0L ? time : current.time;
			queue.remove(current);

			// Only execute if not disposed
			if (!current.worker.disposed) {
				current.runnable.run();
			}
		}
		time = targetTimeInNanoseconds;
	}

	public final class TestWorker extends Scheduler.SchedulerWorker {
		public volatile boolean disposed;

		@Override
		public void dispose() {
			disposed = true;
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}

		@Override
		public long now(@NonNull2 TimeUnit unit) {
			return TestScheduler.this.now(unit);
		}

		@Override
		@NonNull2
		public ResourceDisposable schedule(@NonNull2 Runnable action, long delayTime, @NonNull2 TimeUnit unit) {
			if (disposed) {
				return Disposables.INSTANCE;
			}
			TimedRunnable timedAction = new TimedRunnable(this,
					time + unit.toNanos(delayTime), action, sequence++);
			queue.add(timedAction);

			RemoveTask removeTask = new RemoveTask(timedAction);
			return Disposables.fromRunnable(removeTask);
		}

		@Override
		@NonNull2
		public ResourceDisposable schedule(@NonNull2 Runnable action) {
			if (disposed) {
				return Disposables.INSTANCE;
			}
			TimedRunnable timedAction = new TimedRunnable(this,
					0, action, sequence++);
			queue.add(timedAction);

			RemoveTask removeTask = new RemoveTask(timedAction);
			return Disposables.fromRunnable(removeTask);
		}

		public final class RemoveTask implements Runnable {
			public final TimedRunnable timedRunnable;

			public RemoveTask(TimedRunnable timedRunnable) {
				this.timedRunnable = timedRunnable;
			}

			@Override
			public void run() {
				queue.remove(timedRunnable);
			}
		}
	}
}
