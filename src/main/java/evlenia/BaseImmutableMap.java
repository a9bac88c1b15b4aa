/*
 * Empty generic class; its two type parameters appear in no member.
 */
package evlenia;

public class BaseImmutableMap<T1, T2> {
}
