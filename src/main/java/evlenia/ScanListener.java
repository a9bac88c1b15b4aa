package evlenia;

/** Told when ScanManager2's junk scan has finished (TrashScanActivity). */
public interface ScanListener {
    void onScanFinished();
}
