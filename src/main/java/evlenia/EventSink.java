package evlenia;

/**
 * Where events go: the sampled event logger of the delayed start-up checks (FirebaseEventLogger).
 * Each implementation overrides the members it handles; the rest do nothing. (EventReporter's
 * report* side is ReportListener.)
 */
public interface EventSink {
    default void logEvent(String data) {
    }

    default void logEvent(int value) {
    }

    default void logEvent(int eventType, String value) {
    }
}
