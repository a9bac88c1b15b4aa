package evlenia;

/** The lock object MediaImageLoader shares with its cache initializers (obfuscated name). */
public final class g31 {
}
