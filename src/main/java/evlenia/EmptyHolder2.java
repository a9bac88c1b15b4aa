/*
 * An empty final class; it declares no fields or methods.
 */
package evlenia;

public final class EmptyHolder2 {
}
