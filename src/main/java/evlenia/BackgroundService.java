package evlenia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the background services AppBootstrap starts and stops.
 */
public abstract class BackgroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
