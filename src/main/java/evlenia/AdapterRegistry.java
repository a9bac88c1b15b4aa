/*
 * Maps source tags to adapter entries and builds instances by reflection. register merges a map
 * into one shared concurrent table; createAdapter builds the entry's class through its no-argument
 * constructor; getNetwork calls that class's static getInstance; get narrows a new adapter to
 * Bidder. Each lookup returns null for a null or unknown tag or a failed reflective step.
 */
package evlenia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The adapters MediationManager registers, by source tag; makes a new adapter for each load. */
public final class AdapterRegistry {
    private static final Map<String, AccountInfo> adapters = new ConcurrentHashMap<>();

    public static void register(Map<String, AccountInfo> map) {
        adapters.putAll(map);
    }

    public static AdAdapterBase createAdapter(String sourceTag) {
        AccountInfo info = sourceTag == null ? null : adapters.get(sourceTag);
        if (info == null) {
            return null;
        }
        try {
            // Every call builds a fresh instance. A missing class, a constructor that can't be
            // reached or a class that isn't an AdAdapterBase all end in null.
            return (AdAdapterBase) Class.forName(info.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** The network starter registered under a source tag (its class's getInstance()). */
    public static AdInitializer getNetwork(String sourceTag) {
        AccountInfo info = sourceTag == null ? null : adapters.get(sourceTag);
        if (info == null) {
            return null;
        }
        try {
            Object network = Class.forName(info.className).getMethod("getInstance").invoke(null);
            // A singleton that is not an AdInitializer gives null rather than an error.
            return network instanceof AdInitializer ? (AdInitializer) network : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Bidder get(String sourceTag) {
        AdAdapterBase adapter = createAdapter(sourceTag);
        // A new adapter is built on each call and dropped when it isn't a Bidder.
        return adapter instanceof Bidder ? (Bidder) adapter : null;
    }
}
