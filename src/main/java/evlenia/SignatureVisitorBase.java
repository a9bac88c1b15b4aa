/*
 * An empty concrete base class with no fields or methods.
 */
package evlenia;

public class SignatureVisitorBase {
}
