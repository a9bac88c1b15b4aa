/*
 * An interface with no members, usable only as a type to implement.
 */
package evlenia;

/**
 * Declares no methods, so implementing it adds only the type.
 */
public interface ElementAttribute {
}
