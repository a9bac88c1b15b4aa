/*
 * Interface without methods; a class implements it only as a tag.
 */
package evlenia;

public interface RegistryCallback {
}
