/*
 * Single-method callback that receives an event name and an optional Bundle.
 */
package evlenia;

import android.os.Bundle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventCallback {

    void onEvent(@NotNull String eventName, @Nullable Bundle bundle);

}
