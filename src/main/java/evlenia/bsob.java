package evlenia;

/** kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated name: the marker parameter of synthetic constructors. */
public final class bsob {
    private bsob() {
    }
}
