/*
 * Builds the value lazily through the subclass's create on the first get, under a lock on this; a
 * null result is retried on the next call.
 */
package evlenia;

public abstract class LazyValue3<T> {
    public T value;

    /**
     * 实际的创建/加载逻辑，子类实现。
     */
    public abstract T create();

    /**
     * 获取实例（线程安全，懒加载）。
     */
    public final T get() {

        synchronized (this) {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }
}
