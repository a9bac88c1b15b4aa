/*
 * Collects the distinct root views of the visible views in PendingQueue. It orders them by
 * elevation and passes each one, lowest first, to the callback together with the wrapped
 * collector. This class's own getViewData ignores the view.
 */
package evlenia;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class ZOrderedViewTraverser implements ViewDataCollector {
    /**
     * Collector handed to the callback with each root view, so that per-root data is gathered by
     * the delegate rather than by this class.
     */
    public final ViewDataCollector delegate;

    public ZOrderedViewTraverser(ViewDataCollector viewDataCollector) {
        this.delegate = viewDataCollector;
    }

    @Override // evlenia.ViewDataCollector
    public final JSONObject getViewData(View view) {
        // The result is the same for every view: DataInitializer.create with four zero arguments.
        return DataInitializer.create(0, 0, 0, 0);
    }

    @Override // evlenia.ViewDataCollector
    public final void collectViewData(View view, JSONObject object, ViewDataCollector.DataCallback dataCallback, boolean flag) {
        View rootView;
        ArrayList arrayList = new ArrayList();
        PendingQueue pendingQueue = PendingQueue.getInstance();
        if (pendingQueue != null) {
            Collection<Ad2> entries = Collections.unmodifiableCollection(pendingQueue.pending);
            // The identity map treats each root as seen by reference, not by equals. Its capacity
            // is sized from the entry count, for example 5 entries give 13.
            IdentityHashMap identityHashMap = new IdentityHashMap((entries.size() * 2) + 3);
            for (Ad2 ad2 : entries) {
                View entryView = ad2.adView.get();
                // Views that are gone, not shown or without a root are skipped. A root shared by
                // several entries is added only once.
                if (entryView != null && entryView.isShown() && (rootView = entryView.getRootView()) != null && !identityHashMap.containsKey(rootView)) {
                    identityHashMap.put(rootView, rootView);
                    float elevation = rootView.getElevation();
                    // Keep the distinct root views sorted by elevation.
                    int size = arrayList.size();
                    // Insertion sort: the position moves left past every root with a strictly
                    // higher elevation. For elevations [0, 4] and a new 2, the scan stops at index
                    // 1, giving [0, 2, 4]. Equal elevations stay in arrival order.
                    while (size > 0 && ((View) arrayList.get(size - 1)).getElevation() > elevation) {
                        size--;
                    }
                    arrayList.add(size, rootView);
                }
            }
        }
        // When PendingQueue has no instance, the list is empty and the callback is never called.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            dataCallback.onDataCollected((View) it.next(), this.delegate, object);
        }
    }
}
