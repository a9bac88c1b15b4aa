/*
 * Contract for supplying short, long and descriptive text labels, each declared non-null.
 */
package evlenia;

public interface LabelSource2 {
    @NonNullValue
    public String getShortLabel();

    @NonNullValue
    public String getLongLabel();

    @NonNullValue
    public String getDescription();
}
