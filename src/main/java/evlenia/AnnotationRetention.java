/*
 * Three retention constants declared in the order BINARY, RUNTIME, SOURCE.
 */
package evlenia;

public enum AnnotationRetention { BINARY, RUNTIME, SOURCE }
