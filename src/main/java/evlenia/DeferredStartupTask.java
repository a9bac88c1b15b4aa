/*
 * Runs startup work in a fixed order: one receiver is registered for two broadcast actions, then
 * the screen name is set, the session is started, and two delayed jobs are scheduled. Debug builds
 * use a shorter delay.
 */
package evlenia;

import android.content.IntentFilter;

public class DeferredStartupTask implements Runnable {
    public final Analytics host;

    public DeferredStartupTask(Analytics analytics) {
        this.host = analytics;
    }

    @Override
    public void run() {
        // One receiver instance serves both filters, so both actions reach the same object.
        Analytics.Receiver receiverRegisterReceiver = host.new Receiver();
        AppEnvironment.getContext().registerReceiver(receiverRegisterReceiver, new IntentFilter(BroadcastActions.ACTION_FIRST));
        // If the second registration throws, the exception is caught and discarded, so the session
        // and the scheduled jobs still start.
        try {
            AppEnvironment.getContext().registerReceiver(receiverRegisterReceiver, new IntentFilter(BroadcastActions.ACTION_SECOND));
        } catch (Exception e) {
        }
        host.logger.setScreenName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        host.session.start();
        // Debug builds wait 500 ms before both jobs run; other builds wait 3500 ms.
        if (AppInfo.isDebugBuild()) {
            host.timer.scheduleOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), 500L);
            host.handler.scheduleOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), 500L);
        } else {
            host.timer.scheduleOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), 3500L);
            host.handler.scheduleOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), 3500L);
        }
    }
}
