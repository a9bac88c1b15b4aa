/*
 * Buffer overflow options: fail, or drop the oldest or newest item.
 */
package evlenia;

public enum BufferOverflowStrategy {
    ERROR, DROP_OLDEST, DROP_LATEST
}
