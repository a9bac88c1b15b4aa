package evlenia;

/** Marker class: its simple name names the coroutine-boundary frame CallerLocator makes. */
public final class CallerAnchor {
}
