/*
 * Empty marker interface: it declares no methods for implementers to provide.
 */
package evlenia;

public interface ScanResultListener {
}
