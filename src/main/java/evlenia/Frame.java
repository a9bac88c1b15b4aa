package evlenia;

/**
 * The stack map frame that VisitorAdapter hands to its jump and switch callbacks. Nothing reads
 * it yet, so it has no members.
 */
public interface Frame {
}
