package evlenia;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.AbstractTimeSource;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.EventLoopImplBase;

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
      AbstractTimeSource timeSource = TimeSourceHolder.getTimeSource();
      if (timeSource != null) timeSource.unpark(thread);
      else LockSupport.unpark(thread);
    }
  }

  public void scheduleDelayed(long time, @NeverNull EventLoopImplBase.DelayedTask task) {
    DefaultExecutor.INSTANCE.schedule(time, task);
  }
}
