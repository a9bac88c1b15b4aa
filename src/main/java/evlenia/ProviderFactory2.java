/*
 * A ProviderSource whose create returns a new DefaultModel on every call.
 */
package evlenia;

public class ProviderFactory2 implements ProviderSource {
    @Override
    public AdModel create() {
        return new DefaultModel();
    }
}
