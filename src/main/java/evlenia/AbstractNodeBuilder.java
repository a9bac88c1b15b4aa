package evlenia;

@NonNullByDefault
public abstract class AbstractNodeBuilder<N> {
    public final boolean enabled;
    public boolean dirty = false;
    public NodeOrder<N> primary = NodeOrder.insertion();
    public NodeOrder<N> secondary = NodeOrder.unordered();
    public OptionalValue<Integer> index = OptionalValue.absent();

    public AbstractNodeBuilder(boolean z) {
        this.enabled = z;
    }
}
