package evlenia;

public final class ServiceFactory implements ModelProvider {

    @Override
    @NonNull
    public Model getPrimaryModel() {
        return new LabelSource();
    }

    @Override
    @NonNull
    public LabeledItem getSecondaryModel() {
        return new LabeledItemImpl();
    }
}
