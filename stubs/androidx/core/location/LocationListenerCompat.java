/*
 * Stand-in for androidx.core.location.LocationListenerCompat (androidx core 1.7+; the build links
 * core 1.5.0, which lacks it): a LocationListener, as the library's is.
 */
package androidx.core.location;

import android.location.LocationListener;

public interface LocationListenerCompat extends LocationListener {
}
