/*
 * Single-method callback interface that hands a ResultData to its implementer.
 */
package evlenia;

public interface ResultCallback {

    void onResult(ResultData result);

}
