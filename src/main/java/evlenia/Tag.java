/*
 * Runtime-retained annotation that places one or more name lists on methods and constructors. When
 * it is repeated on one element, the compiler wraps the copies in the nested Tags container. In
 * that case getAnnotation for Tag returns null, while getAnnotationsByType unwraps the copies.
 */
package evlenia;

/**
 * Repeatable annotation for methods and constructors carrying a list of names.
 */
@QualifierAnnotation(
        qualifier = TargetQualifier.class
)
@MarkerAnnotation
@java.lang.annotation.Documented
@java.lang.annotation.Repeatable(
        Tag.Tags.class
)
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(value = {java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.CONSTRUCTOR})
public @interface Tag {

    String[] value();

    /**
     * Container for repeated {@link Tag} annotations.
     */
    @QualifierAnnotation(
            qualifier = TargetQualifier.class
    )
    @MarkerAnnotation
    @java.lang.annotation.Documented
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(value = {java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.CONSTRUCTOR})
    @interface Tags {

        // Holds the repeated Tag annotations. Its retention and targets must cover those of Tag
        // for the repeatable declaration to compile.
        Tag[] value();

    }

}
