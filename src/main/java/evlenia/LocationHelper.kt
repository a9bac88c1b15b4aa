/*
 * Caches and reports the device's latitude and longitude as Floats through callbacks. initLocation
 * first passes saved coordinates from Prefs, then gets the system LocationManager, picks an
 * enabled provider and calls requestLocation. requestLocation answers from the in-memory
 * lastLocation if there is one. Otherwise it uses the manager's last known fix, caching and saving
 * it, or else registers OneShotLocationListener for updates. initLocation must run first: until
 * then locationManager is null and requestLocation does nothing.
 */
package evlenia

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

object LocationHelper {
    private var locationManager: LocationManager? = null
    private var lastLocation: Location? = null
    /**
     * initLocation sets this before each requestLocation call it makes, and requestLocation passes
     * it straight to the manager.
     */
    private var provider = ""
    /**
     * requestLocation writes coordinates under these keys and loadSavedLocation reads them back.
     */
    val LATITUDE_KEY = "KEY_LOCATION_LATITUDE"
    val LONGITUDE_KEY = "KEY_LOCATION_LONGITUD"

    fun hasLocationPermission(): Boolean {
        // Both fine and coarse permission must be granted; if either is missing, the result is
        // false.
        return ContextCompat.checkSelfPermission(AppEnvironment.application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppEnvironment.application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Float?, Float?) -> Unit) {
        // Once a fix is cached in memory, later calls answer from it without asking the manager
        // again.
        if (lastLocation != null) {
            callback.invoke(
                    lastLocation!!.latitude.toFloat(),
                    lastLocation!!.longitude.toFloat()
            )
        } else {
            val location: Location? = locationManager?.getLastKnownLocation(provider)
            if (location != null) {
                lastLocation = location

                // save lastLocation to preferences
                Prefs.saveFloat(LATITUDE_KEY, location.latitude.toFloat())
                Prefs.saveFloat(LONGITUDE_KEY, location.longitude.toFloat())

                callback.invoke(
                        location.latitude.toFloat(),
                        location.longitude.toFloat()
                )
            } else {
                // No cached or last known fix exists, so updates are requested with 0 ms and 0 m
                // thresholds. The callback is not invoked here; the listener receives it along
                // with the manager.
                locationManager?.let { manager ->
                    manager.requestLocationUpdates(provider, 0L, 0F, OneShotLocationListener(lastLocation, manager, callback))
                }
            }
        }
    }

    fun loadSavedLocation(callback: (Float?, Float?) -> Unit) {
        // Saved coordinates are read only when neither permission is granted; if either one is
        // granted, this method never invokes the callback.
        if (ContextCompat.checkSelfPermission(AppEnvironment.application, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppEnvironment.application, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
        ) {

            // -1000 lies outside every valid latitude (±90) and longitude (±180), so it marks a
            // value that was never saved.
            val savedLatitude = Prefs.getFloat(LATITUDE_KEY, -1000f)
            val savedLongitude = Prefs.getFloat(LONGITUDE_KEY, -1000f)

            // Null is reported only when both values are missing; a saved latitude of 41.0 with no
            // longitude gives (41.0, -1000.0).
            if (savedLatitude == -1000f && savedLongitude == -1000f) {
                callback.invoke(null, null)
            } else {
                callback.invoke(savedLatitude, savedLongitude)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun initLocation(callback: (Float?, Float?) -> Unit) {

        // try to load the saved location
        loadSavedLocation(callback)

        locationManager = AppEnvironment.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (locationManager != null) {
            val gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val passiveEnabled = locationManager!!.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
            val providers: List<String> = locationManager!!.getProviders(true)

            // GPS and network are checked separately. When both are usable, requestLocation runs
            // twice, first with GPS and then with network, and a fix cached by the first call is
            // reported again by the second. Passive is tried only when network is not usable.
            if (gpsEnabled && providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER
                requestLocation(callback)
            }
            if (networkEnabled && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER
                requestLocation(callback)
            } else if (passiveEnabled && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                provider = LocationManager.PASSIVE_PROVIDER
                requestLocation(callback)
            }
        }
    }
}
