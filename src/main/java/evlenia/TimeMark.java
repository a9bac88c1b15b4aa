/*
 * Empty interface that declares no methods and no constants.
 */
package evlenia;

public interface TimeMark {
}
