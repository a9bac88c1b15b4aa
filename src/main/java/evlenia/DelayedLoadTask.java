/*
 * Continuation run after DelayedLoadCallback's 2000 ms delay; it shows the loader's dialog for the
 * stored item and ignores the delay task's own result.
 */
package evlenia;

public class DelayedLoadTask implements Continuation2<Void, Object> {
    public final DelayedLoadCallback callback;

    @Override
    public Object then(Executors3<Void> task) throws Exception {
        AdRequestLoader loader = this.callback.loader;
        loader.showDialog(loader.context, this.callback.item);
        return null;
    }

    public DelayedLoadTask(DelayedLoadCallback callback) {
        this.callback = callback;
    }
}
