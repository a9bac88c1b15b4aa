/*
 * Single-method factory that turns an AdRequest3 into a Transformer3.
 */
package evlenia;

public interface ViewFactory {
    Transformer3 create(AdRequest3 request);
}
