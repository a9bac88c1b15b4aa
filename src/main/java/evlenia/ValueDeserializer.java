/*
 * Single-method contract that builds a value of the requested reflective type from a parsed JSON
 * node, given one extra untyped argument.
 */
package evlenia;

import java.lang.reflect.Type;

public interface ValueDeserializer {
    <T> T deserialize(JsonNode jsonElement, Type type, Object obj);
}
