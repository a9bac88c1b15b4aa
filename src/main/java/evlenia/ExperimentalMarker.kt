package evlenia

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

// Marker annotation for classes and functions, kept in the compiled output.
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
internal annotation class ExperimentalMarker
