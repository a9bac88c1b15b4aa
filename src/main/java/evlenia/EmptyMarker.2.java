package evlenia;

public final class EmptyMarker {
}
