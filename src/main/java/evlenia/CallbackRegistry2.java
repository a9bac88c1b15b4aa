/*
 * Declares clearing all entries and picking a nullable Download out of a listener list.
 */
package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

public interface CallbackRegistry2 {

    void clearAll();

    @Nullable
    Download takeFirstListener(@NotNull CopyOnWriteArrayList<Download>  listeners);
}
