package evlenia;

/** Whether the Lottie copies write their debug lines (off, as in Lottie's L.DBG). */
public final class DebugConfig {
    public static boolean enabled = false;
}
