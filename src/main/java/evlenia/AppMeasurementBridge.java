/*
 * Connects an AppMeasurementSdk to a Callback2. The constructor wraps this bridge in a
 * MeasurementEventRelay and registers it with the SDK, so the listener is live as soon as the
 * object is built. The callback is exposed through both getCallback and the static callbackOf,
 * while onProperties and clearListeners do nothing.
 */
package evlenia;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Set;

public final class AppMeasurementBridge implements MeasurementListener {
    public final AppMeasurementSdk sdk;
    public final Callbacks.Callback2 callback;
    public final MeasurementEventRelay listener;

    public static Callbacks.Callback2 callbackOf(AppMeasurementBridge bridge) {
        return bridge.callback;
    }
    
    public AppMeasurementBridge(AppMeasurementSdk sdk, Callbacks.Callback2 callback) {
        this.callback = callback;
        this.sdk = sdk;
        // The relay receives a reference to this bridge, so callback and sdk are assigned before
        // it is created and registered.
        this.listener = new MeasurementEventRelay(this);
        sdk.registerOnMeasurementEventListener(listener);
    }

    @Override
    public final void onProperties(Set properties) { }

    @Override
    public final Callbacks.Callback2 getCallback() {
        return callback;
    }

    @Override
    public final void clearListeners() { }
}
