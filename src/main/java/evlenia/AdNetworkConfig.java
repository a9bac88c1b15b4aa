/*
 * Abstract base holding a priority and network names; subclasses decide readiness through isReady.
 */
package evlenia;

import java.util.List;

public abstract class AdNetworkConfig {
    public int priority;
    public List<String> networkNames;

    public AdNetworkConfig(int priority, List<String> networkNames) {
        this.priority = priority;
        this.networkNames = networkNames;
    }

    public abstract boolean isReady();
}
