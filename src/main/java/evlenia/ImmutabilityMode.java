/*
 * Five immutability levels, declared from IMMUTABLE down to UNSAFE.
 */
package evlenia;

public enum ImmutabilityMode {
    IMMUTABLE,
    IMMUTABLE_CONDITIONAL,
    SAFE,
    SAFE_CONDITIONAL,
    UNSAFE
}
