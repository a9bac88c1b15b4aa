/*
 * Holds a background scheduler and a dispatching RootViewCollector built on top of that same
 * instance.
 */
package evlenia;

public class SchedulerHolder {
    public final BackgroundScheduler backgroundScheduler = new BackgroundScheduler();
    public final RootViewCollector dispatchingScheduler = new RootViewCollector(this.backgroundScheduler);

    public ViewabilityTracker getDispatchingScheduler() {
        return this.dispatchingScheduler;
    }

    public ViewabilityTracker getBackgroundScheduler() {
        return this.backgroundScheduler;
    }
}
