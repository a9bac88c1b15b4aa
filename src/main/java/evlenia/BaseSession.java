/*
 * An abstract class with no members, so subclasses inherit only Object's behaviour.
 */
package evlenia;

public abstract class BaseSession {
}
