/*
 * Implements hr0 by collecting the root views of the views in e01's collection that pass
 * od1.otsobuwuo. Each root appears once, and the list is ordered by od1.rb. Every root is then
 * passed to the callback together with the delegate hr0.
 */
package evlenia;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class f01 implements hr0 {
    public final hr0 rrwsrrtt;

    public f01(hr0 delegate) {
        this.rrwsrrtt = delegate;
    }

    @Override
    public JSONObject a(View view) {
        // The JSON holds the g01.rb values for four zeros, with the s41 value applied by
        // g01.otsobuwuo. The view argument is not read.
        JSONObject json = g01.rb(0,0,0,0);
        g01.otsobuwuo(json, s41.rrwsrrtt());
        return json;
    }

    @Override
    public void rrwsrrtt(View view, JSONObject params, hr0.rrwsrrtt callback, boolean idle, boolean flush) {
        for (View root : tbrt()) {
            callback.rrwsrrtt(root, rrwsrrtt, params, flush);
        }
    }

    @NonNull
    public ArrayList<View> tbrt() {
        ArrayList<View> rootViews = new ArrayList<>();

        e01 adSessions = e01.otsobuwuo();
        // If there is no e01 instance, the result is an empty list, so the callback is never
        // called.
        if (adSessions == null) {
            return rootViews;
        }

        Collection<er0> items = adSessions.rrwsrrtt();
        // Sizes the map from the item count, for example 5 items give 13.
        int capacity = items.size() * 2 + 3;
        // Identity map, so a root reached through several child views is added only once.
        IdentityHashMap<View, View> seen = new IdentityHashMap<>(capacity);

        for (er0 candidate : items) {
            View candidateView = candidate.brsr();
            if (candidateView == null || !od1.otsobuwuo(candidateView)) {
                continue;
            }

            View root = candidateView.getRootView();
            if (root == null || seen.containsKey(root)) {
                continue;
            }

            seen.put(root, root);
            // keep the list ordered by ascending z value
            float rootZ = od1.rb(root);
            int index = rootViews.size();
            // Insertion step: the new root moves left past roots with a strictly higher z, so
            // equal z values keep their arrival order. For example, z values [0, 2] with a new 1
            // end at index 1, giving [0, 1, 2].
            while (index > 0 && od1.rb(rootViews.get(index - 1)) > rootZ) {
                index--;
            }
            rootViews.add(index, root);
        }
        return rootViews;
    }
}
