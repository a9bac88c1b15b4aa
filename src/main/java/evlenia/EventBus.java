/*
 * Declares subscription keyed by event class, with an optional executor for delivery and removal
 * by class and handler.
 */
package evlenia;

import java.util.concurrent.Executor;

public interface EventBus {
   <T> void subscribe(Class<T> type, EventHandler<? super T> handler);

   <T> void subscribeOn(Class<T> type, Executor executor, EventHandler<? super T> handler);

   <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler);
}
