/*
 * Holds the state of one background service. Its only logic is the connection callback, which sets
 * bound when the system connects and clears it when the service disconnects. The other flags and
 * both requests are public fields that callers set and read directly.
 */
package evlenia;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

/**
 * State of the background service AppBootstrap starts: whether it was stopped or is bound, the
 * last start request, and the request RemoteServiceClient hands to the remote side.
 */
public final class ServiceBinder {
    public final Context context;
    public boolean stopped;
    public boolean bindEnabled;
    public boolean bound;
    public boolean notificationsEnabled;
    public StartRequest lastStart;
    public Request request;
    /**
     * Pass this to bindService so that its callbacks keep bound current.
     */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
        }
    };

    public ServiceBinder(Context context) {
        this.context = context;
    }

    /**
     * The service class of the last start and the extras sent with it.
     */
    public static final class StartRequest {
        public final Class<?> serviceClass;
        public final Bundle extras;

        public StartRequest(Class<?> serviceClass, Bundle extras) {
            this.serviceClass = serviceClass;
            this.extras = extras;
        }
    }

    public static final class Request {
        public Bundle payload;

        public Bundle toBundle() {
            // Returns a new Bundle copied from payload, so callers can change it without touching
            // the stored one.
            return new Bundle(payload);
        }
    }
}
