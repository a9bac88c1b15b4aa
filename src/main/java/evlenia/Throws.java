package evlenia;

/** Kotlin's @Throws marker under the name HashUtils2 uses. */
public @interface Throws {}
