package evlenia;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

/**
 * Helpers for {@link LocationListenerCompat} callbacks.
 */
public final class LocationCompatDispatch {

    /**
     * Calls {@link LocationListenerCompat#onLocationChanged(Location)} with each location
     * in the list.
     */
    public static void onLocationsChanged(LocationListenerCompat listener,
                                          @NonNull List<Location> locations) {
        for (int i = 0, size = locations.size(); i < size; ++i) {
            listener.onLocationChanged(locations.get(i));
        }
    }

    /**
     * Ignores a flush-complete callback.
     */
    public static void onFlushComplete(LocationListenerCompat listener,
                                       int requestCode) {
    }

    /**
     * Ignores a status-changed callback.
     */
    public static void onStatusChanged(LocationListenerCompat listener,
                                       @NonNull String provider, int status, @Nullable Bundle extras) {
    }

    /**
     * Ignores a provider-enabled callback.
     */
    public static void onProviderEnabled(LocationListenerCompat listener,
                                         @NonNull String provider) {
    }

    /**
     * Ignores a provider-disabled callback.
     */
    public static void onProviderDisabled(LocationListenerCompat listener,
                                          @NonNull String provider) {
    }
}
