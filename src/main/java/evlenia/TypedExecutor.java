/*
 * Interface named for an executor that declares no methods at all.
 */
package evlenia;

public interface TypedExecutor {
}
