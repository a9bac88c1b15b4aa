/*
 * Callbacks that report a ChooserResult or an exception, each returning a boolean.
 */
package evlenia;

public interface ResultCallback {
    boolean onResult(ChooserResult result);

    boolean onFailure(Exception e);
}
