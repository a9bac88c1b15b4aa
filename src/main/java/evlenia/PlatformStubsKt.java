/*
 * Holds a generic stub that throws UnsupportedOperationException whenever it is called.
 */
package evlenia;

public final class PlatformStubsKt {
    @ag0(markerClass = ooutrrsb.class)
    @p1(version = "1.6")
    public static final <T> TypeBound2 unsupported() {
        throw new UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.");
    }
}
