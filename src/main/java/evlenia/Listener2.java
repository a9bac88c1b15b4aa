/*
 * Callback pair invoked when an Event of type T starts and when it finishes.
 */
package evlenia;

public interface Listener2<T> {

    void onStart(Event<T> source);

    void onFinish(Event<T> source, ErrorCallback callback);

}
