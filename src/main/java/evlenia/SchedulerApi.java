/*
 * Annotation with no members; its default retention hides it from runtime reflection.
 */
package evlenia;

public @interface SchedulerApi {}
