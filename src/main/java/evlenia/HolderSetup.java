package evlenia;

/** Called before ValueCache creates its holder; this copy has nothing to set up first. */
public final class HolderSetup {
    public static void prepare() {
    }
}
