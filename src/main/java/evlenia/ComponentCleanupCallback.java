/*
 * Cleanup hook whose run delegates directly to ComponentCleaner.clear().
 */
package evlenia;

public final class ComponentCleanupCallback implements CleanupHooks.Hook {

	@Override
	public void run() {
		ComponentCleaner.clear();
	}

}
