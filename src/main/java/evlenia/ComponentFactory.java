package evlenia;

public final class ComponentFactory implements ProviderPair {
    @Override
    public @eterosb ClassProvider getFirst() {
        return new DefaultClassProvider();
    }

    @Override
    public @eterosb LabelSource2 getSecond() {
        return new DeviceInfoProvider();
    }
}
