/*
 * Empty marker interface with no methods to implement.
 */
package evlenia;

public interface JsonNode {
}
