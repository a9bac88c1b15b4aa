package evlenia;

/**
 * Enum of six constants with no fields or methods of its own.
 */
public enum TargetKind { ANNOTATION_CLASS, CONSTRUCTOR, FILE, FUNCTION, PROPERTY, TYPE }
