/*
 * Turns a result window mapping into a TransformResult; neither may be null.
 */
package evlenia;

public interface Transformer {
    @NeverNull
    TransformResult transform(@NeverNull Mapping<?, ?> resultWindow);
}
