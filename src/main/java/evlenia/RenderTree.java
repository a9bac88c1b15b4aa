package evlenia;

/** ServiceLocator's render service (RenderFactory hands out INSTANCE). */
public final class RenderTree {
    public static final RenderTree INSTANCE = new RenderTree();
}
