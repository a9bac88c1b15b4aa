/*
 * Declares rrobuu, a method-less interface whose type argument must extend ChartEntry.
 */
package evlenia;

public interface rrobuu<T extends ChartEntry> {
}
