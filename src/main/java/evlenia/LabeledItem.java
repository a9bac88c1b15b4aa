/*
 * Declares the non-null title, URL and path of an item.
 */
package evlenia;

public interface LabeledItem {
    @NonNullable
    String getTitle();

    @NonNullable
    String getUrl();

    @NonNullable
    String getPath();
}
