package evlenia;

/** The model behind a native ad item (NativeAdItem holds one; ProviderFactory2 makes the default). */
public interface AdModel {
}
