package evlenia;

/** An instance together with the class it is bound under. */
public final class InstanceBinding<T> {
    public final T instance;
    public final Class<T> type;

    public InstanceBinding(T instance, Class<T> type) {
        this.instance = instance;
        this.type = type;
    }

    public static <T> InstanceBinding<T> of(T instance, Class<T> type) {
        return new InstanceBinding<>(instance, type);
    }
}
