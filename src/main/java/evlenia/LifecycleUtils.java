/*
 * Returns the Lifecycle of the given LifecycleRegistryOwner unchanged; a null owner throws
 * NullPointerException.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleUtils
{
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner context) {
        Lifecycle lifecycle = context.getLifecycle();
        return lifecycle;
    }
}
