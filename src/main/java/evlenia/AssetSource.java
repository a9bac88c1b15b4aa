/*
 * Declares one lookup that turns a non-null name into a non-null Download.
 */
package evlenia;

public interface AssetSource {
    @NeverNull
    Download load(@NeverNull String name);

}
