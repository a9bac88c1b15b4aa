package evlenia;

/**
 * Stand-in for the string decoder's transform set-up, run once at start: it only marks itself
 * ready, since the decoders decode nothing.
 */
public final class TransformUtils {
    public static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
