/*
 * Callback with one method that receives the new integer index.
 */
package evlenia;

public interface IndexListener {
    void onIndexChanged(int index);
}
