package evlenia;

/** Marks a list type that is mapped onto java.util.List. */
public interface ListMarker {
}
