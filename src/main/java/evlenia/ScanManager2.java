package evlenia;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/**
 * The device-state scanner (battery, memory, junk) that the cleaner screens, widgets and
 * notifications read. AppManager.init starts it once with the app and a name supplier, then sets
 * its scan interval. The scan itself and its readings belong to the cleaner part.
 */
public final class ScanManager2 {
    public static final ScanManager2 instance = new ScanManager2();

    public Application application;
    public Function0<String> nameProvider;
    public long interval;
    public boolean started;

    public static ScanManager2 getInstance() {
        return instance;
    }

    public void start(Application app, Function0<String> nameProvider) {
        if (started) return;
        started = true;
        this.application = app;
        this.nameProvider = nameProvider;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public Application getApplication() {
        return application;
    }
}
