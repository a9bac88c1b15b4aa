/*
 * Interface with no methods; implementing it only tags a type.
 */
package evlenia;

public interface RegistrationHandle {
}
