/*
 * Stores the current volume and passes each new value to the volume listener of every root plugin
 * in the shared ListenerRegistry. init must run before start or stop, because it creates the
 * VolumeObserver that those methods register and unregister. start makes this object
 * StateMonitor's listener; onChanged(true) then starts ViewTreeProcessor and onChanged(false)
 * cancels it.
 */
package evlenia;

import android.content.Context;
import android.os.Handler;

public class VolumeController implements AppForegroundTracker.Listener, FloatConsumer {


    public static VolumeController instance;
    public final VolumeSettings settings;
    public float volume = 0f;
    public VolumeObserver controller;
    public ListenerRegistry playerGroup;
    public final HandlerFactory factory;

    public VolumeController(HandlerFactory factory, VolumeSettings settings) {
        this.factory = factory;
        this.settings = settings;
    }

    /**
     * The first call creates the instance with a new VolumeSettings and HandlerFactory; later
     * calls return that same object.
     */
    public static VolumeController getInstance() {
        if (instance == null) {
            VolumeSettings settings = new VolumeSettings();
            HandlerFactory Factory = new HandlerFactory();
            instance = new VolumeController(Factory, settings);
        }

        return instance;
    }

    @Override
    public void accept(float value) {
        // The volume is stored before listeners are notified, so a listener that calls getVolume
        // sees the new value.
        volume = value;
        for (Plugin next : getPlayerGroup().getRootItems()) {
            next.getVolumeListener().onVolumeChanged(value);
        }
    }

    @Override
    public void onChanged(boolean value) {
        if (value) {
            ViewTreeProcessor.getInstance().start();
        } else {
            ViewTreeProcessor.getInstance().cancel();
        }
    }

    public void start() {
        StateMonitor.getInstance()
                .setListener(this);
        StateMonitor.getInstance()
                .start();
        ViewTreeProcessor.getInstance().start();
        // controller stays null until init runs, so calling start before init throws
        // NullPointerException here.
        controller.register();
    }

    public float getVolume() {
        return volume;
    }

    public void stop() {

        // Stop uses reset rather than cancel on ViewTreeProcessor, and like start it needs init to
        // have set controller.
        ViewTreeProcessor.getInstance().reset();
        StateMonitor.getInstance().stop();
        controller.unregister();
    }

    public final ListenerRegistry getPlayerGroup() {
        if (playerGroup == null) {
            playerGroup = ListenerRegistry.getInstance();
        }
        return playerGroup;
    }

    public void init(Context context) {
        VolumeConfig config = settings.createConfig();
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, such as the main thread.
        controller = factory.create(new Handler(), context, config, this);
    }
}
