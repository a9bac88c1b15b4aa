/*
 * Empty generic class; T appears in no member.
 */
package evlenia;

public class BaseIterator<T> {
}
