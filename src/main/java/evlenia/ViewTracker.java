/*
 * Groups ad texts by the View they point at: track walks each view reference of an Ad2, skips
 * references that no longer give a View, and keeps one ViewRecord per View holding the first
 * reference seen and every text added since.
 */
package evlenia;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ViewTracker {

    public final HashMap<View, String> viewTexts = new HashMap<>();
    public final HashMap<View, ViewRecord> viewRecords = new HashMap<>();
    public final HashMap<String, View> viewsByName = new HashMap<>();
    public final HashMap<String, String> keyMappings = new HashMap<>();
    public final HashSet<View> viewSet = new HashSet<>();
    public final HashSet<String> pendingKeys = new HashSet<>();
    public final HashSet<String> seenKeys = new HashSet<>();

    public boolean changed;

    /**
     * The ref is fixed when the record is created; later texts for the same View are appended even
     * from a different ViewRef, and repeats are kept in order.
     */
    public static final class ViewRecord {
        public final ViewRef ref;
        public final ArrayList<String> texts = new ArrayList<>();

        public ViewRecord(ViewRef ref, String text) {
            this.ref = ref;
            addText(text);
        }

        public final void addText(String text) {
            texts.add(text);
        }
    }

    public final void track(Ad2 ad) {
        for (ViewRef ref : ad.viewRefs) {
            View v = ref.reference.get();
            // References that give no View are skipped without removing any existing record.
            if (v == null) continue;
            // Keyed by View, so two refs to one View share a record and an ad listing it twice
            // adds its text twice.
            ViewRecord record = viewRecords.get(v);
            if (record != null) {
                record.addText(ad.text);
            } else {
                viewRecords.put(v, new ViewRecord(ref, ad.text));
            }
        }
    }

}
