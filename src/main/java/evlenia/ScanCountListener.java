package evlenia;

/** Told the running-app count each time ScanManager2 takes it (ScanActivity's list). */
public interface ScanCountListener {
    void accept(int count);
}
