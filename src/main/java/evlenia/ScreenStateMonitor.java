package evlenia;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Collection;
import java.util.Collections;

/**
 * Utility class to monitor the state of the screen (on or off).<br>
 * Dispatches the screen state to the active sessions and to the registered listener.
 */
public final class ScreenStateMonitor {

    /**
     * Singleton instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static ScreenStateMonitor instance = new ScreenStateMonitor();

    public BroadcastReceiver      receiver;
    public Context                context;
    public ScreenStateListener    listener;
    public boolean                monitoring;
    public boolean                screenOff;

    /**
     * @return the singleton instance
     */
    public static ScreenStateMonitor getInstance() { return instance; }

    /**
     * Does nothing unless the state really changes, so repeated broadcasts never re-notify.
     * Sessions and the listener are told only while monitoring; before that the flag is just
     * stored.
     */
    public static void setScreenOff(ScreenStateMonitor instance, boolean screenOff) {

        if (instance.screenOff != screenOff) {
            instance.screenOff = screenOff;
            if (instance.monitoring) {
                instance.notifyAppStates();
                if (instance.listener != null) instance.listener.onScreenStateChanged(instance.isScreenOn());
            }
        }

    }

    /**
     * Sends "foregrounded" while the screen is on and "backgrounded" while it is off. Sessions
     * whose view reference has been cleared are skipped.
     */
    public final void notifyAppStates() {

        boolean isForeground = !screenOff;

        Collection<Ad2> sessions = Collections.unmodifiableCollection(PendingQueue.getInstance().pending);

        for (Ad2 session : sessions) {
            if (session.publisher.viewReference.get() != null) {
                String state = isForeground ? "foregrounded" : "backgrounded";

                Analytics3.getInstance().invokeMethod(session.publisher.getView(), "setState", state);
            }
        }

    }

    /**
     * Register the receiver to monitor the device's screen state.
     */
    public final void startMonitoring() {

        // context must be set before this call, since the receiver is registered on it.
        this.receiver = new ScreenStateReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        this.context.registerReceiver(this.receiver, filter);

        // Monitoring is flagged only after registration. The current state is then pushed once so
        // sessions start in step with it.
        this.monitoring = true;

        this.notifyAppStates();
    }

    /**
     * @return TRUE if the screen is on.
     */
    public final boolean isScreenOn() {
        return !this.screenOff;
    }

    /**
     * Listener interface that provides callbacks to retrieve the state of the device's screen.
     */
    public interface ScreenStateListener {

        /**
         * Called when a screen state change occurs and the change is different from the previous one.
         *
         * @param screenOn TRUE if the screen is on. FALSE if the screen is off.
         */
        void onScreenStateChanged(boolean screenOn);
    }
}
