/*
 * Empty interface: it declares no methods, only a type to implement.
 */
package evlenia;

public interface SdkResult {
}
