package evlenia;

/** Creates the audio items of the local media lists. */
public final class AudioItemFactory {
}
