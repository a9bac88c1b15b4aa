/*
 * Empty interface with no methods, so implementing it adds only the type.
 */
package evlenia;

public interface ScanService {
}
