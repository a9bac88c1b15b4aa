/*
 * Final subclass of SignatureVisitorBase that adds no members of its own.
 */
package evlenia;

public final class SignatureAdapter extends SignatureVisitorBase {
}
