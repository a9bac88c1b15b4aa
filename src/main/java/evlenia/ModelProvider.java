/*
 * Supplies two non-null models: a primary Labeled and a secondary LabeledItem.
 */
package evlenia;

public interface ModelProvider {
    @NotNullValue
    Labeled getPrimaryModel();

    @NotNullValue
    LabeledItem getSecondaryModel();
}
