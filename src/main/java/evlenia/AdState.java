package evlenia;

/** The state of an ad that AdStateListener is told about (no file reads a member of it). */
public final class AdState {
}
