package evlenia;

/**
 * Provides a method for getting the current time.
 */
public interface Clock2 {
    /**
     * Gets the current time.
     *
     * @return      The current time.
     */
    long getCurrentTime();
}
