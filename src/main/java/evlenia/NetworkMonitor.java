/*
 * Sets up network-state monitoring and forwards each reported NetworkState to a single handler in
 * the primary context. start2 first records prompt state according to install status, then stops
 * unless PromptHelper is active. Otherwise it registers a lifecycle callback and, in the primary
 * context, creates the handler, adds an intent listener and starts a thread that registers the
 * network callbacks. started is set only at the very end, and dispatch drops every event until
 * then. In the primary context dispatch queues the state on the handler; elsewhere it broadcasts
 * the state to this app's own package.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitor {
    public static String connectivityAction = TextDecoder.decode(new byte[]{});

    /**
     * Gate for dispatch. It stays false when start2 returns early, so in that case every later
     * event is discarded.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Created only in the primary context, which is the only branch of dispatch that uses it.
     */
    public static WorkerHandler handler;

    /**
     * Sets up the monitor. Events passed to {@link #dispatch(NetworkState)} are only
     * processed after this method has completed.
     */
    public static void start2() {
        // Read once so the branches and the background thread all act on the same answer.
        boolean primary = AppEnvironment.isPrimary();

        if (primary) {
            if (FirstRunChecker.isUpgraded()) {
                if (PromptHelper.isActive() ||
                        SettingsStore.getLong(StringCipher.decode(new byte[]{}, new byte[]{}), -1L) == 0L) {
                    AppStartup.logSimpleEvent(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                PromptHelper.setPromptShown(true);
            } else if (FirstRunChecker.isFreshInstall() && !InstallChecks.isSkipped()) {
                if (PromptHelper.isActive() ||
                        SettingsStore.getLong(StringCipher.decode(new byte[]{}, new byte[]{}), -1L) == 0L) {
                    AppStartup.logSimpleEvent(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                PromptHelper.setPromptShown(true);
            }
        }

        // Returning here leaves started false.
        if (!PromptHelper.isActive()) {
            return;
        }

        AppLifecycleObserver.addListener(new LifecycleCallback());

        if (primary) {
            handler = WorkerHandler.create();
            EventReceiver.addListener(new IntentListener());

            // Registration runs off the calling thread, so the callbacks may be in place only
            // after started is already true.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (primary) {
                        Context appContext = AppEnvironment.getContext();

                        // On API 26+, register a default network callback when the permission check passes
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                                PermissionUtil.checkPermission(appContext, StringCipher.decode(new byte[]{}, new byte[]{}))==0) {
                            ConnectivityManager manager =  (ConnectivityManager)appContext.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
                            manager.registerDefaultNetworkCallback(new DefaultNetworkCallback());
                        }

                        IntentFilter refreshFilter = new IntentFilter(connectivityAction);
                        appContext.registerReceiver(new NetworkChangeReceiver(), refreshFilter);
                    }
                }
            }).start();
        }

        started.set(true);
    }

    /**
     * Dispatches the state to the handler, or broadcasts it if not in the primary context.
     * Note that events are only processed if NetworkMonitor.start2() has been called.
     * @param eventType Network state to dispatch
     */
    public static void dispatch(NetworkState eventType) {
        if (!started.get()) {
            return;
        }

        if (AppEnvironment.isPrimary()) {
            // Any pending message 1 is dropped before queuing, so only the newest state waits. For
            // example, if states A then B are dispatched before A is handled, only B reaches the
            // handler.
            handler.removeMessages(1);
            Message message = handler.obtainMessage(1, eventType);
            handler.sendMessage(message);
        } else {
            // Forward the state to the primary context
            Intent intent = new Intent(BroadcastActions.FORWARD_ACTION);
            intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), eventType);
            Context appContext = AppEnvironment.getContext();
            // Restricting the broadcast to our own package keeps other apps from receiving the
            // state.
            intent.setPackage(appContext.getPackageName());
            try {
                // Delivery failures are ignored
                appContext.sendBroadcast(intent);
            } catch (Throwable receiverException) {
            }
        }
    }

    /**
     * Only calls PromptHelper.shouldPrompt; started and the registered callbacks are left
     * unchanged.
     */
    public static void stop() {
        PromptHelper.shouldPrompt();
    }
}
