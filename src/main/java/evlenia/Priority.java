package evlenia;

/** Priority of a transport event (TransportContext); DEFAULT unless set. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
