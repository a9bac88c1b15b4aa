package evlenia;

/**
 * Exposes its value as a primitive int.
 */
public interface IntValued
extends ValueSource {
    public int getValue();
}
