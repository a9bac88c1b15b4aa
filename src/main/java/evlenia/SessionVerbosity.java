package evlenia;

/**
 * Verbosity of a performance session, as listed by SessionInfoOrBuilder.
 */
public enum SessionVerbosity {
    SESSION_VERBOSITY_NONE,
    GAUGES_AND_SYSTEM_EVENTS
}
