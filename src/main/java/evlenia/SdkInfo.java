/*
 * Abstract contract through which a subclass exposes configuration lookups, feature flags,
 * version, priority, and enabled and initialized state.
 */
package evlenia;

@ClassMarker
@TypeMarker
public abstract class SdkInfo {
    public abstract String getConfigValue(String str);

    public abstract boolean isFeatureEnabled(int i);

    public abstract int getVersionCode();

    public abstract boolean isEnabled();

    public abstract boolean isInitialized();

    public abstract int getPriority();
}
