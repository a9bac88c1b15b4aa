/*
 * Message type that also exposes a single int through getValue.
 */
package evlenia;

public interface IntValued
extends MessageOrBuilder {
    public int getValue();
}
