/*
 * Wraps one target object and one reflected method so that events can be delivered to it. create
 * picks a plain or a synchronized variant, enqueue hands delivery to the bus's executor, and
 * invoke makes the reflective call. Exceptions thrown by the method go back to the bus together
 * with a producer built for the event.
 */
package evlenia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * A method that can be subscribed.
 */
@Marker
public class EventSubscriber {

  // Annotated methods are invoked without synchronization.
  public static EventSubscriber create(EventBus bus, Object target, Method method) {
    EventSubscriber subscriber;
    if (hasSubscribeAnnotation(method)) {
      subscriber = new EventSubscriber(bus, target, method);
    } else {
      subscriber = new SynchronizedSubscriber(bus, target, method);
    }

    return subscriber;
  }

  /**
   * Only the presence of the annotation is checked; its attributes are not read.
   */
  public static boolean hasSubscribeAnnotation(Method method) {
    Subscribe annotation = (Subscribe) method.getAnnotation(Subscribe.class);
    return annotation != null;
  }

  @Override
  public final int hashCode() {
    // Matches equals, which compares targets by reference; e.g. method hash 5 and identity hash 7
    // give 36 * 31 + 7 = 1123.
    return (31 + method.hashCode()) * 31 + System.identityHashCode(target);
  }

  @Override
  public final boolean equals(@IgnorableReturnMarker Object obj) {
    if (obj instanceof EventSubscriber) {
      EventSubscriber that = (EventSubscriber) obj;
      return target == that.target && method.equals(that.method);
    }
    return false;
  }

  public final EventProducer createProducer(Object event) {
    return new EventProducer(bus, event, this.target, method);
  }

  public final void enqueue(Object event) {
    // Uses the executor captured from the bus at construction.
    this.executor.execute(() -> {
      invokeSafely(event);
    });
  }

  private void invokeSafely(Object event) {
    try {
      invoke(event);
    } catch (InvocationTargetException e) {
      // Only the cause, the exception the method itself threw, reaches the bus; Errors rethrown by
      // invoke escape the task instead.
      bus.handleException(e.getCause(), createProducer(event));
    }
  }

  @BrowserMarker
  public void invoke(Object event) throws InvocationTargetException {
    try {
      // A null event fails the check before the method is called.
      method.invoke(target, new Object[] {NullChecks.checkNotNull(event)});
    } catch (IllegalArgumentException e) {
      String description = String.valueOf(event);
      // Capacity 33 is the length of the fixed prefix, so the builder need not grow.
      throw new Error((new StringBuilder(33 + description.length())).append("Method rejected target/argument: ").append(description).toString(), e);
    } catch (IllegalAccessException e) {
      String description = String.valueOf(event);
      throw new Error((new StringBuilder(28 + description.length())).append("Method became inaccessible: ").append(description).toString(), e);
    } catch (InvocationTargetException e) {
      // Errors are unwrapped and rethrown as they are; other causes stay wrapped for invokeSafely.
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      } else {
        throw e;
      }
    }
  }

  public EventSubscriber(EventBus bus, Object target, Method method) {
    this.bus = bus;
    this.target = NullChecks.checkNotNull(target);
    this.method = method;
    // Lets non-public subscriber methods be invoked.
    method.setAccessible(true);
    this.executor = bus.executor();
  }

  @FieldMarker
  public EventBus bus;

  @BrowserMarker
  public final Object target;

  public final Method method;

  public final Executor executor;

  @BrowserMarker
  public static final class SynchronizedSubscriber extends EventSubscriber {

    public SynchronizedSubscriber(EventBus bus, Object target, Method method) {
      super(bus, target, method);
    }

    @Override
    public void invoke(Object event) throws InvocationTargetException {
      // The lock is this instance, so only calls on the same subscriber run one at a time.
      synchronized (this) {
        super.invoke(event);
      }
    }
  }
}
