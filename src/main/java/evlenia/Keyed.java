/*
 * Adds no members to Converter2; it only gives that type a narrower name.
 */
package evlenia;

public interface Keyed
extends Converter2 {
}
