package evlenia;

/** How a clean-up pass ended. */
public enum ScanOutcome {
    FINISHED
}
