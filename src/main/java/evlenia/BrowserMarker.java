/*
 * Annotation type with no elements, itself marked CrossCompiled.
 */
package evlenia;

@CrossCompiled
public @interface BrowserMarker {
}
