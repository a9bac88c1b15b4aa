package evlenia;

import java.lang.ref.WeakReference;

/** Holds a value without keeping it alive (DeepLinkOpener.ContextHolder). */
public class WeakRefHolder<T> {
    public final WeakReference<T> reference;

    public WeakRefHolder(T value) {
        this.reference = new WeakReference<>(value);
    }
}
