/*
 * An abstract-free empty class with no members; it holds no constants or behaviour.
 */
package evlenia;

public class ConstantsBase {
}
