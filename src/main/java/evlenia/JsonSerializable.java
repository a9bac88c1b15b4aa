/*
 * Implemented by types that can render themselves as a JSON string.
 */
package evlenia;

public interface JsonSerializable {
    String toJSONString();
}
