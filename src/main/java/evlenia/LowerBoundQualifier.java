package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Type-use qualifier with two declared supertypes. */
@DefaultForLocation(ElementTarget.LOWER_BOUND)
@SubtypeOfQualifiers({PrimarySupertype.class, SecondarySupertype.class})
@QualifierMarker
@QualifierLocations({ElementTarget.EXPLICIT_LOWER_BOUND, ElementTarget.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface LowerBoundQualifier {}
