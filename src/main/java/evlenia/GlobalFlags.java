package evlenia;

/**
 * Holds a single global flag.
 */
@Deprecated
public class GlobalFlags {

    /**
     * The global flag, off by default.
     */
    public static boolean enabled = false;

    /**
     * Sets the global flag.
     *
     * @param e the new value
     */
    public static void setEnabled(boolean e) {
        enabled = e;
    }

    /**
     * Returns the global flag.
     *
     * @return the current value
     */
    public static boolean getEnabled() {
        return enabled;
    }
}
