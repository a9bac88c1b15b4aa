/*
 * Holds mutable builder settings for graph nodes: a fixed enabled flag, a dirty marker, primary
 * and secondary element orders, and an optional index that starts absent.
 */
package evlenia;

import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

@NonNullByDefault
public abstract class AbstractNodeBuilder<N> {
    public final boolean enabled;
    public boolean dirty = false;
    public ElementOrder<N> primary = ElementOrder.insertion();
    public ElementOrder<N> secondary = ElementOrder.unordered();
    public Optional<Integer> index = Optional.absent();

    public AbstractNodeBuilder(boolean z) {
        this.enabled = z;
    }
}
