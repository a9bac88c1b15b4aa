package evlenia;

/** kotlinx.parcelize.Parcelize under its obfuscated name: a marker; the classes write their parcel code by hand. */
public @interface rutrutr {
}
