/*
 * Lists three kinds of source: SOURCE, TRANSFORMED and NONE.
 */
package evlenia;

public enum SourceType {
    SOURCE,
    TRANSFORMED,
    NONE
}
