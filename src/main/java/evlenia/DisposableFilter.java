/*
 * Three boolean tests on a ResourceDisposable, each left for implementors to define.
 */
package evlenia;

public interface DisposableFilter {
	boolean isEligible(ResourceDisposable disposable);

	boolean matches(ResourceDisposable d);
	boolean isReady(ResourceDisposable d);
}
