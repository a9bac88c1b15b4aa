/*
 * Deprecated lifecycle callback contract with a loaded-state query.
 */
package evlenia;

@Deprecated
public interface LifecycleCallbacks {

    void start();

    void stop();

    void pause();

    void onReady();

    void resume();

    /**
     * @return 是否准备就绪
     */
    boolean isLoaded();
}
