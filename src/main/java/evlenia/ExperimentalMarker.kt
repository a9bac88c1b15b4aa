package evlenia

// Marker annotation for classes and functions, kept in the compiled output.
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
internal annotation class ExperimentalMarker
