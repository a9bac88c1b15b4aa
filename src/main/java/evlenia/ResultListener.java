/*
 * Single-method callback interface taking one ResultData; as a functional interface it can be
 * implemented with a lambda.
 */
package evlenia;

public interface ResultListener {
    void onResult(ResultData result);
}
