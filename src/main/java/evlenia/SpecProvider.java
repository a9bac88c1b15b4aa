/*
 * Supplies a primary Counter, a fallback Counter and an integer status.
 */
package evlenia;

public interface SpecProvider {
    Counter getSpec();

    Counter getFallbackSpec();

    int getStatus();


}
