/*
 * An abstract class with no members, so subclasses need implement nothing.
 */
package evlenia;

public abstract class BaseTemplate {
}
