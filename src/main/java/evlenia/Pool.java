package evlenia;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of reusable objects (the chart's points): it starts full of copies of its model object,
 * and when it runs dry it is refilled with the fill factor's share of its capacity (at least one).
 */
public class Pool<T extends Pool.Poolable> {
    public final int capacity;
    public final T model;
    public final List<T> objects;
    public float fillFactor = 1f;

    public Pool(int capacity, T model) {
        this.capacity = capacity;
        this.model = model;
        this.objects = new ArrayList<>(capacity);
        refill(1f);
    }

    public static <T extends Poolable> Pool<T> create(int capacity, T model) {
        return new Pool<>(capacity, model);
    }

    public void setFillFactor(float fillFactor) {
        this.fillFactor = Math.max(0f, Math.min(1f, fillFactor));
    }

    @SuppressWarnings("unchecked")
    public void refill(float share) {
        int count = Math.max(1, (int) (capacity * share));
        for (int i = 0; i < count; i++) {
            objects.add((T) model.newInstance());
        }
    }

    public synchronized T get() {
        if (objects.isEmpty()) {
            refill(fillFactor);
        }
        return objects.remove(objects.size() - 1);
    }

    public synchronized void release(T object) {
        objects.add(object);
    }

    public synchronized void releaseAll(List<T> list) {
        objects.addAll(list);
    }

    public abstract static class Poolable {
        public abstract Poolable newInstance();
    }
}
