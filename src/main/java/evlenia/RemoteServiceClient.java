/*
 * Binds to a service whose class name comes from AppComponents.store. Once connected, it sends the
 * service a message with what = 10 that carries the pending request's bundle from requestState.
 * bind creates one BoundServiceConnection and binds with BIND_AUTO_CREATE. onServiceConnected
 * wraps the binder in a Messenger and calls sendState. On a disconnect or a dead binding, the
 * connection is unbound, cleared and bound again through the stored application context.
 */
package evlenia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

public class RemoteServiceClient {

    static {
        byte[] data = {};
        StringCodec.decoder.decode(data, new byte[]{});
    }

    public Messenger messenger;
    public BoundServiceConnection connection;
    public Context appContext;
    public ServiceBinder requestState;

    /**
     * Sends nothing when the fallback component is disabled, before a connection exists, or when
     * there is no request payload; any Throwable from send is ignored.
     */
    public final void sendState() {
        if (!AppComponents.fallback.isEnabled()) {
            return;
        }
        if (messenger == null) {
            return;
        }
        if (requestState != null) {
            final ServiceBinder.Request pendingRequest = requestState.request;
            if (pendingRequest != null && pendingRequest.payload != null) {
                final Message message = Message.obtain();
                message.what = 10;
                message.setData(pendingRequest.toBundle());
                try {
                    messenger.send(message);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public void bind(Context context) {
        if (context == null) {
            return;
        }
        // The application context is stored so that onServiceDisconnected can unbind and bind
        // again with it.
        appContext = context.getApplicationContext();
        final String serviceName = AppComponents.store.getServiceName();
        final Intent service = new Intent();
        service.setClassName(context, serviceName);
        // Binds only once: while connection is set, a later call just updates appContext.
        if (connection == null) {
            connection = new BoundServiceConnection();
            context.bindService(service, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public class BoundServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messenger = new Messenger(service);
            sendState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                appContext.unbindService(connection);
            } catch (Throwable ignored) {
            }
            // Clearing connection must come before bind, because bind skips binding while a
            // connection object exists.
            connection = null;
            bind(appContext);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // A dead binding is handled the same way as a disconnect: unbind and bind again.
            onServiceDisconnected(name);
        }

    }

}
