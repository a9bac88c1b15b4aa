package evlenia;

import java.util.Map;

/**
 * An implementation receives one callback and a map of positions keyed by string.
 */
public interface ConfigRegistry {
  void setCallback(RegistryCallback callback);
  void registerAll(Map<String, AdPositionConfig> positions);
}
