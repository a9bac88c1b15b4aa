/*
 * Callback given a parent object, a tag and the new value.
 */
package evlenia;

public interface OnValueChangedListener extends Marker {

    void onValueChanged(Object parent, String tag, Object value);
}
