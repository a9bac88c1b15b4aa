package evlenia;

/** Told how the scheduling of an event ended: null when it went through, else the error. */
public interface ErrorCallback {
    void onSchedule(Exception error);
}
