/*
 * Holds one mutable switch, which is false until set.
 */
package evlenia;

public final class Flags {
    public boolean enabled;
}
