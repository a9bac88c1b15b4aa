package evlenia;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx's SupervisorJob() under the name its callers use (mask bit 1: no parent). */
public final class CoroutineScopeKt {

    public static CompletableJob createScopeWithDefaults(Job parent, int mask, Object marker) {
        return SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }
}
