/*
 * An interface that declares no methods, so implementing it adds nothing.
 */
package evlenia;

public interface ExtensionContract {
}
