package evlenia;

/** One of the four values of a KeyframeGroup: a bare type. */
public class KeyframeValue {
}
