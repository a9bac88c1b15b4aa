package evlenia;

/**
 * An empty abstract base class.
 */
public abstract class AbstractMarker {

}
