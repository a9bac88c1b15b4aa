/*
 * Pair of callbacks that receive an Event when it starts and when it finishes.
 */
package evlenia;

public interface Observer3 {

    void onStart(Event event);

    void onFinish(Event event);

}
