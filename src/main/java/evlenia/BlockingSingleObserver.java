/*
 * Turns one asynchronous callback result into a blocking call by extending a CountDownLatch with a
 * count of one. The first onSuccess, onError or onComplete stores its outcome and releases the
 * latch. The blockingGet variants then wait, read the stored value or error, and choose whether to
 * return or throw it. An interrupt or timeout while waiting disposes the upstream, and dispose()
 * may also be called before onSubscribe.
 */
package evlenia;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BlockingSingleObserver<T> extends CountDownLatch implements Observer2<T>, Subscriber, ResultObserver<T> {
  /**
   * Written before countDown(), so a thread released by await() sees it; it stays null after
   * onComplete.
   */
  public T value;
  public Throwable error;
  
  public ResourceDisposable upstream;
  
  public volatile boolean disposed;
  
  public BlockingSingleObserver() {
    super(1);
  }
  
  /**
   * If dispose() ran before a subscription arrived, the new upstream is disposed at once instead
   * of being left running.
   */
  @Override
  public void onSubscribe(ResourceDisposable d) {
    this.upstream = d;
    if (disposed) {
      d.dispose();
    }
  }
  
  @Override
  public void onSuccess(T value) {
    this.value = value;
    countDown();
  }
  
  @Override
  public void onError(Throwable e) {
    error = e;
    countDown();
  }
  
  @Override
  public void onComplete() {
    countDown();
  }
  
  public void dispose() {
    disposed = true;
    ResourceDisposable d = upstream;
    if (d != null) {
      d.dispose();
    }
  }
  
  /**
   * Returns at once if a signal already arrived; otherwise BlockingHelper.verify() runs before
   * blocking. A stored error is thrown through ExceptionHelper.wrapOrThrow, and completion without
   * a value returns null.
   */
  public T blockingGet() {
    if (getCount() != 0) {
      try {
        BlockingHelper.verify();
        await();
      } catch (InterruptedException ex) {
        dispose();
        throw ExceptionHelper.wrapOrThrow(ex);
      }
    }
    
    Throwable e = error;
    if (e != null) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    return value;
  }
  
  public T blockingGetOrDefault(T defaultValue) {
    if (getCount() != 0) {
      try {
        BlockingHelper.verify();
        await();
      } catch (InterruptedException ex) {
        dispose();
        throw ExceptionHelper.wrapOrThrow(ex);
      }
    }
    
    Throwable e = error;
    if (e != null) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    // A null value, from onComplete or onSuccess(null), yields defaultValue.
    T v = value;
    return v != null ? v : defaultValue;
  }
  
  public Throwable blockingGetError() {
    if (getCount() != 0) {
      try {
        BlockingHelper.verify();
        await();
      } catch (InterruptedException ex) {
        dispose();
        // An interrupt is returned as the result rather than thrown.
        return ex;
      }
    }
    return error;
  }
  
  /**
   * Returns the stored error, or null on success; a timeout disposes the upstream and throws a
   * wrapped TimeoutException.
   */
  public Throwable blockingGetWithTimeout(long timeout, TimeUnit unit) {
    if (getCount() != 0) {
      try {
        BlockingHelper.verify();
        if (!await(timeout, unit)) {
          dispose();
          throw ExceptionHelper.wrapOrThrow(new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit)));
        }
      } catch (InterruptedException ex) {
        dispose();
        throw ExceptionHelper.wrapOrThrow(ex);
      }
    }
    return error;
  }
  
  /**
   * Returns false on timeout after disposing, true on success or completion, and throws any stored
   * error.
   */
  public boolean blockingAwaitWithTimeout(long timeout, TimeUnit unit) {
    if (getCount() != 0) {
      try {
        BlockingHelper.verify();
        if (!await(timeout, unit)) {
          dispose();
          return false;
        }
      } catch (InterruptedException e) {
        dispose();
        throw ExceptionHelper.wrapOrThrow(e);
      }
    }
    
    Throwable e = error;
    if (e != null) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    return true;
  }
}
