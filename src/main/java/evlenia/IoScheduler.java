package evlenia;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The background (I/O) scheduler of the DAO calls: RxJava 2's Schedulers.io(). */
public class IoScheduler {
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
