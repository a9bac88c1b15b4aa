/*
 * Extends AdEventListener2 with one callback that reports a new AdState together with a success
 * flag.
 */
package evlenia;

public interface AdStateListener extends AdEventListener2 {
    void onStateChanged(AdState state, boolean success);
}
