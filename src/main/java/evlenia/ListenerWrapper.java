/*
 * Pairs a BrowsingTimer delegate with a list of items, both set once in the constructor and kept
 * in final public fields.
 */
package evlenia;

import java.util.List;

public class ListenerWrapper implements BrowsingTimer.Listener {
    public final List items;
    public final BrowsingTimer delegate;

    public ListenerWrapper(BrowsingTimer timer, List items) {
        this.delegate = timer;
        this.items = items;
    }

}
