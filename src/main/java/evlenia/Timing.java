package evlenia;

/**
 * Interface with no members, usable only as a type marker.
 */
public interface Timing {
}
