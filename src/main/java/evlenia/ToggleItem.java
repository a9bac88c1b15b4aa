/*
 * Declares an item's enabled state and its non-null subtitle.
 */
package evlenia;

public interface ToggleItem {

    boolean isEnabled();

    @NonNullable
    String getSubtitle();
}
