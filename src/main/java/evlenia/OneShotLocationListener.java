/*
 * Reports a location once through a callback taking two Floats (latitude, longitude), then
 * unregisters. Each onLocationChanged call increments updateCount. A received location is saved to
 * Prefs under LocationHelper's keys, passed to the callback, and followed by removeUpdates. From
 * the 52nd call on, the stored coordinates, or two nulls if none are stored, are reported first,
 * so such a call can invoke the callback twice. Without a LocationManager nothing is unregistered.
 */
package evlenia;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SourceDebugInfo("SMAP\nLocationManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LocationManager.kt\nweather/common/location/MyLocationListener\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,222:1\n50#2,2:223\n50#2,2:225\n50#2,2:227\n50#2,2:229\n50#2,2:231\n*S KotlinDebug\n*F\n+ 1 LocationManager.kt\nweather/common/location/MyLocationListener\n*L\n202#1:223,2\n206#1:225,2\n212#1:227,2\n216#1:229,2\n220#1:231,2\n*E\n")
public final class OneShotLocationListener implements LocationListener {

    /**
     * Number of onLocationChanged calls so far; it drives the fallback once the count passes 50.
     */
    public int updateCount;
    @MaybeNull
    public Location lastLocation;
    @MaybeNull
    public final LocationManager locationManager;
    @NeverNull
    public final Function2<Float, Float, Unit> callback;

    public OneShotLocationListener(@MaybeNull Location location, @MaybeNull LocationManager locationManager, @NeverNull Function2<? super Float, ? super Float, Unit> callback) {
        this.lastLocation = location;
        this.locationManager = locationManager;
        this.callback = (Function2<Float, Float, Unit>) callback;
    }

    public OneShotLocationListener(Location location, LocationManager locationManager, Function2 callback, int mask, ConstructorMarker marker) {
        // When bit 0 of mask is set, the location argument is replaced by null; the marker is
        // ignored.
        this((mask & 1) != 0 ? null : location, locationManager, callback);
    }

    public final int getUpdateCount() {
        return this.updateCount;
    }

    public final void setUpdateCount(int count) {
        this.updateCount = count;
    }

    @Override
    public void onProviderDisabled(@NeverNull String provider) {
    }

    @Override
    public void onProviderEnabled(@NeverNull String provider) {
    }

    @Override
    public void onLocationChanged(@NeverNull Location location) {
        int previousCount = this.updateCount;
        this.updateCount = previousCount + 1;
        // previousCount is the count before this call, so the fallback starts on the 52nd call
        // (previousCount 51).
        if (previousCount > 50) {
            // After too many updates, report the stored coordinates (or none) and stop listening.
            LocationHelper companion = LocationHelper.INSTANCE;
            float savedLatitude = Prefs.getFloat(companion.getLATITUDE_KEY(), -1000.0f);
            float savedLongitude = Prefs.getFloat(companion.getLONGITUDE_KEY(), -1000.0f);
            // -1000 lies outside every valid latitude and longitude and marks a missing saved
            // value. Nulls are reported only when both values are missing, so if just one is
            // saved, -1000 is still passed for the missing one.
            if ((savedLatitude == -1000.0f) && (savedLongitude == -1000.0f)) {
                Function2<Float, Float, Unit> currentCallback = this.callback;
                if (currentCallback != null) {
                    currentCallback.invoke(null, null);
                }
            } else {
                Function2<Float, Float, Unit> currentCallback2 = this.callback;
                if (currentCallback2 != null) {
                    currentCallback2.invoke(Float.valueOf(savedLatitude), Float.valueOf(savedLongitude));
                }
            }
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        }
        if (location != null) {
            this.lastLocation = location;
            LocationHelper companion2 = LocationHelper.INSTANCE;
            // Values are stored as float, so the fallback path later reads them back at float
            // precision.
            Prefs.saveFloat(companion2.getLATITUDE_KEY(), (float) location.getLatitude());
            Prefs.saveFloat(companion2.getLONGITUDE_KEY(), (float) location.getLongitude());
            this.callback.invoke(Float.valueOf((float) location.getLatitude()), Float.valueOf((float) location.getLongitude()));
            LocationManager locationManager2 = this.locationManager;
            if (locationManager2 != null) {
                // Unregistering after the first reported fix keeps the callback to one call in the
                // usual case.
                locationManager2.removeUpdates(this);
            }
        }
    }

    @Override
    @Deprecated
    public void onStatusChanged(@NeverNull String provider, int status, @NeverNull Bundle extras) {
    }
}
