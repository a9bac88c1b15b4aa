/*
 * A concrete class with no members, made through its implicit no-argument constructor.
 */
package evlenia;

public class BaseStateHolder {
}
