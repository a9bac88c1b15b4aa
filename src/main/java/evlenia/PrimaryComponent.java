/*
 * A single-method interface that turns an AdResponse into an AdResult.
 */
package evlenia;

public interface PrimaryComponent {
    AdResult collect(AdResponse input);
}
