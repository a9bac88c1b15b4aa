/*
 * Returns a new LabelSource as the primary model and a new AppComponents.Component as the
 * secondary model on each call.
 */
package evlenia;

public final class ServiceFactory implements ModelProvider {

    @Override
    @NonNull
    public Labeled getPrimaryModel() {
        return new LabelSource();
    }

    @Override
    @NonNull
    public LabeledItem getSecondaryModel() {
        return new AppComponents.Component();
    }
}
