/*
 * Maps screen broadcasts onto the monitor's screen-off flag. Screen off sets the flag, user
 * present clears it, and screen on clears it only when the keyguard is not restricting input.
 */
package evlenia;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This receiver handles the screen state.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    private final ScreenStateMonitor screenMonitor;

    /**
     * Creates the broadcast receiver.
     */
    public ScreenStateReceiver(ScreenStateMonitor screenMonitor) {
        this.screenMonitor = screenMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent == null)
          return;

        // Repeated broadcasts with the same state cause no extra notifications, because
        // setScreenOff acts only when the state changes.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ScreenStateMonitor.setScreenOff(this.screenMonitor, true);
            return;
        }

        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            ScreenStateMonitor.setScreenOff(this.screenMonitor, false);
            return;
        }

        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // A screen turned on behind the lock screen still counts as off until USER_PRESENT
            // arrives. With no keyguard service, the flag is left unchanged.
            if (myKM != null && !myKM.inKeyguardRestrictedInputMode()) {
                ScreenStateMonitor.setScreenOff(this.screenMonitor, false);
            }
        }

    }

}
