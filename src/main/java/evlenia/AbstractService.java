/*
 * Base service whose start() calls the onLoaded() hook only while the public started flag is
 * false; subclasses supply the other callbacks.
 */
package evlenia;

public abstract class AbstractService {

    // 用于防止重复启动的启动标记
    public boolean started;

    public abstract void onReady();

    // 首次调用 start() 时触发
    public abstract void onLoaded();

    public abstract void onFailure(LoadError error);

    public abstract void setRunning(boolean running);

    public abstract void stop();

    // 确保只启动一次
    public void start() {
        if (!this.started) {
            // Set before onLoaded(), so a start() call made inside that hook does nothing.
            this.started = true;

            this.onLoaded();
        }
    }
}
