package evlenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The system broadcasts AppManager registers for: each one is handed to AppManager.handleEvent
 * under its action.
 */
public class SystemEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        AppManager.getInstance().handleEvent(context, intent.getAction());
    }
}
