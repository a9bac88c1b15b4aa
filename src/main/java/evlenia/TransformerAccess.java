/*
 * Empty type, passed only as the ignored argument of Transformer's second constructor.
 */
package evlenia;

public class TransformerAccess {
}
