package evlenia;

/** ServiceLocator's extensions service (ExtensionsFactory hands out INSTANCE). */
public final class AdLoader5 {
    public static final AdLoader5 INSTANCE = new AdLoader5();
}
