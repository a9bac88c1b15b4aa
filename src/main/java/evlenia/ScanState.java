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

    /** The folders of external storage the last index scan found. */
    public static final java.util.List<String> index = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The index scan (ScanCoroutine): every folder under external storage, walked breadth first. */
    public static void runScan(android.content.Context context) {
        java.util.ArrayDeque<java.io.File> folders = new java.util.ArrayDeque<>();
        folders.add(android.os.Environment.getExternalStorageDirectory());
        java.util.ArrayList<String> found = new java.util.ArrayList<>();
        while (!folders.isEmpty()) {
            java.io.File[] children = folders.poll().listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                if (children[i].isDirectory()) {
                    found.add(children[i].getPath());
                    folders.add(children[i]);
                }
            }
        }
        index.clear();
        index.addAll(found);
    }

    public static void setRunning(boolean value) {
        running = value;
    }
}
