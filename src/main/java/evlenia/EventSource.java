/*
 * Declares a source that delivers typed Event objects to Observer2 callbacks, whose onEvent
 * carries Guava's Subscribe annotation.
 */
package evlenia;

import androidx.annotation.NonNull;

import com.google.common.eventbus.Subscribe;

public interface EventSource<T> {

     void subscribe(@NonNull  EventSource.Observer2<T> observer2);

     interface Observer2<T> {

         @Subscribe
      void onEvent(Event<T> event);
    }
}
