/*
 * Exposes one int value through getNumber, supplied by implementers.
 */
package evlenia;

public interface NumberProvider {
    int getNumber();
}
