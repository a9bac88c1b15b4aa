package evlenia;

/** Hears ProgressScanner's reading (the memory in use, in percent). */
public interface ProgressListener {
    void onProgress(int progress);
}
