/*
 * Declares uotruurob, a public class with no members beyond Object's.
 */
package evlenia;

public class uotruurob {
}
