package evlenia;

import java.util.ArrayDeque;

/**
 * Keeps spare instances of one kind of short-lived job for reuse (MPAndroidChart's ObjectPool): get hands
 * out a spare one, or a fresh copy made by the model object when none is left.
 */
public final class InstancePool<T extends InstancePool.PooledObject> {
    public final ArrayDeque<T> spares = new ArrayDeque<>();
    public final T modelObject;

    public InstancePool(int capacity, T modelObject) {
        this.modelObject = modelObject;
        for (int i = 0; i < capacity; i++) {
            spares.push(newInstance());
        }
    }

    public static <T extends PooledObject> InstancePool<T> create(int capacity, T modelObject) {
        return new InstancePool<>(capacity, modelObject);
    }

    public synchronized T get() {
        T object = spares.poll();
        return object != null ? object : newInstance();
    }

    @SuppressWarnings("unchecked")
    public final T newInstance() {
        return (T) modelObject.createInstance();
    }

    /** An object an InstancePool can make more of. */
    public abstract static class PooledObject {
        public abstract PooledObject createInstance();
    }
}
