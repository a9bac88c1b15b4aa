/*
 * Callback with one method that receives a visibility state as a boolean.
 */
package evlenia;

public interface ToggleListener {
    void onToggle(boolean isVisible);
}
