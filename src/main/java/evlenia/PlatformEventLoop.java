package evlenia;

import java.util.concurrent.locks.LockSupport;

public abstract class PlatformEventLoop extends EventLoopBase {
  /**
   * Thread that runs this event loop.
   */
  @NeverNull
  public abstract Thread getOwnerThread();

  public final void wakeUp() {
    Thread thread = getOwnerThread();
    if (Thread.currentThread() != thread) {
      // An installed time source handles the unpark; otherwise the thread is unparked directly.
      ParkingTimeSource timeSource = TimeSourceHolder.getTimeSource();
      if (timeSource != null) timeSource.unpark(thread);
      else LockSupport.unpark(thread);
    }
  }

  public void scheduleDelayed(long time, @NeverNull SchedulingEventLoop.DelayedTask task) {
    FallbackExecutor.INSTANCE.schedule(time, task);
  }
}
