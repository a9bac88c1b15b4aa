package androidx.room;

import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Stand-in for androidx.room.RxRoom (room-rxjava2 is not served): the two factories the DAOs call,
 * over RxJava 2. createFlowable runs the query once per subscription; it does not watch the tables.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        return Flowable.fromCallable(callable);
    }
}
