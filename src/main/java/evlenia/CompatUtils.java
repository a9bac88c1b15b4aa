/*
 * Holds a single static no-op method marked for internal use.
 */
package evlenia;

public final class CompatUtils {
	@InternalApi
	@SinceVersion(version = "1.9")
	public static void doNothing(){}
}
