package evlenia;

/** Makes the AdModel a native ad item starts with. */
public interface ProviderSource {
    AdModel create();
}
