package evlenia;

/** A native ad item that AdLoadListener2 is told about (no file reads a member of it). */
public final class NativeAdInfo {
}
