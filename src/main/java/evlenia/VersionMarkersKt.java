/*
 * Holds empty static methods that exist only to carry version and opt-in annotations; calling them
 * does nothing.
 */
package evlenia;

public final class VersionMarkersKt {
    @OptInMarker(markerClass = {ExperimentalMarker.class})
    @SinceVersion(version = "1.4")
    public static void experimentalSinceOneFour() {
    }

    @SinceVersion(version = "1.1")
    public static void sinceOneOneFirst() {
    }

    @SinceVersion(version = "1.1")
    public static void sinceOneOneSecond() {
    }
}
