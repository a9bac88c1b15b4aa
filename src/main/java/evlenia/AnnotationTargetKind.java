/*
 * Enum with one constant, PROPERTY.
 */
package evlenia;

public enum AnnotationTargetKind { PROPERTY }
