/*
 * Holds an empty static initialization hook and a public constructor.
 */
package evlenia;

public final class Compat
{
    @SinceVersion(
            version = "1.4"
    )
    public static void ensureInitialized() {
    }
    public Compat() {
    }
}
