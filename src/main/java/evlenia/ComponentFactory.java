/*
 * Each call returns a new DefaultClassProvider as the first item and a new DeviceInfoProvider as
 * the second.
 */
package evlenia;

import org.jetbrains.annotations.NotNull;

public final class ComponentFactory implements ProviderPair {
    @Override
    public @NotNull ClassProvider getFirst() {
        return new DefaultClassProvider();
    }

    @Override
    public @NotNull LabelSource2 getSecond() {
        return new DeviceInfoProvider();
    }
}
