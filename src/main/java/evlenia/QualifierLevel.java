package evlenia;

/** The one level the type-use qualifiers PriorityAnnotation, TypeUseMarker10, TypeUseMarker13 and TypeUseSpec take. */
public enum QualifierLevel {
    one
}
