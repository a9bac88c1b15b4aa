package evlenia;

/**
 * Annotation with no members, so it is used with no arguments.
 */
public @interface TargetQualifier {}
