/*
 * Abstract fragment that keeps a set of result handlers and leaves presenter creation to
 * subclasses.
 */
package evlenia;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S>    extends Fragment {

    /**
     * Insertion-ordered set: adding a handler that is already present returns false and changes
     * nothing.
     */
    public final LinkedHashSet<ResultHandler2<S>> listeners = new  LinkedHashSet<>();

    public boolean removeListener (ResultHandler2<S> hdr) {
        return listeners.remove(hdr);
    }

    public void clearListeners () {
        listeners.clear();
    }
    public abstract Presenter<S> createPresenter();

    public boolean addListener (ResultHandler2<S> hdr) {
        return listeners.add(hdr);
    }

}
