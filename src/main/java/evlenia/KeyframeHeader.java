package evlenia;

/** The header part of a KeyframeGroup: a bare type. */
public class KeyframeHeader {
}
