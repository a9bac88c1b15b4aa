/*
 * Holds one LazyValue in a volatile field, so writes are visible across threads.
 */
package evlenia;

public final class LazyValueHolder extends LazyBase {

    public volatile LazyValue lazyValue;
}
