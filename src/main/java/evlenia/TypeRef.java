/*
 * Interface without members that only names a type.
 */
package evlenia;

public interface TypeRef {
}
