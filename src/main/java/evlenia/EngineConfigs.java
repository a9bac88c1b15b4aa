/*
 * Static helpers that read a host's EngineOptions and fall back to newly built defaults when the
 * host supplies no options or no defaults.
 */
package evlenia;

public final class EngineConfigs {
    public static EngineOptions.Config getConfig(EngineHost host) {
        EngineOptions engineOptions = host.getEngineOptions();
        if (engineOptions == null) {
            // A null options object is replaced with one built from an empty string, so toConfig
            // always has a receiver.
            engineOptions = new EngineOptions("");
        }
        return engineOptions.toConfig();
    }

    public static DefaultConfig getDefaultConfig(EngineHost host) {
        EngineOptions engineOptions = host.getEngineOptions();
        return (engineOptions == null || engineOptions.getDefaults() == null) ? new DefaultConfig(new DefaultConfigSource()) : engineOptions.getDefaults();
    }
}
