/*
 * Exposes four raw Map accessors; implementers decide which maps each one returns.
 */
package evlenia;

import java.util.Map;

public interface MapHolder {
    Map rootMap();

    Map mutableMap();

    Map internalMap();

    Map backingMap();
}
