package evlenia;

/** Marker class: its simple name names the coroutine-creation frame CallerLocator makes. */
public final class CalleeAnchor {
}
