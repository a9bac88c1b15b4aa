/*
 * Interface with no methods, so implementers gain only the type.
 */
package evlenia;

public interface SearchResponse {
}
