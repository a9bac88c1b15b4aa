/*
 * Empty abstract class; subclasses supply all state and behavior.
 */
package evlenia;

public abstract class Base {
}
