/*
 * Holds a SharedPreferences instance, an editor and an int in final fields, as a listener type for
 * AnalyticsScheduler; the store argument is not stored.
 */
package evlenia;

import android.content.SharedPreferences;

public class PreferenceEditorHolder implements AnalyticsScheduler.Listener {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;
    public final int value;

    public PreferenceEditorHolder(AnalyticsScheduler store, SharedPreferences.Editor editor, SharedPreferences preferences, int value) {
        this.editor = editor;
        this.preferences = preferences;
        this.value = value;
    }
}
