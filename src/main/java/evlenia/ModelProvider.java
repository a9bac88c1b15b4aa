package evlenia;

/**
 * Both getters are annotated as never returning null.
 */
public interface ModelProvider {
    @NotNullValue
    PrimaryModel getPrimaryModel();

    @NotNullValue
    LabeledItem getSecondaryModel();
}
