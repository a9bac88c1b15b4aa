package evlenia;

/**
 * State of a scan: the battery screen's scan goes IDLE, SCANNING, DONE. The static flags tell
 * whether the index scan (ScanCoroutine, IndexScanController) is running or asked for again.
 */
public enum ScanState {
    IDLE,
    SCANNING,
    DONE;

    public static volatile boolean running;
    public static volatile boolean scanPending;

    public static void setRunning(boolean value) {
        running = value;
    }
}
