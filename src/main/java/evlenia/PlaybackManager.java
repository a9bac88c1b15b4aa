/*
 * Keeps one shared object that reacts to volume and focus callbacks and starts or stops the
 * trackers. init must run before start or stop, because it builds focusController, which both
 * methods call. onValueChanged records the volume and passes it to each active track.
 * onFocusChanged starts or stops view-tree tracking.
 */
package evlenia;

import android.content.Context;
import android.os.Handler;

public class PlaybackManager implements AudioController.Listener, FloatCallback {
    public static PlaybackManager instance;
    public FocusController focusController;
    public final LoaderFactory audioFactory;
    public final ItemFactory settings;

    /**
     * Last value from onValueChanged; 0 until the first call.
     */
    public float volume = 0.0f;

    public PlaybackManager(final LoaderFactory loaderFactory, final ItemFactory itemFactory) {
        audioFactory = loaderFactory;
        settings = itemFactory;
    }

    public static PlaybackManager getInstance() {
        // Builds the shared instance with new default factories on the first call only.
        if (instance == null) {
            final ItemFactory itemFactory = new ItemFactory();
            final LoaderFactory loaderFactory = new LoaderFactory();
            instance = new PlaybackManager(loaderFactory, itemFactory);
        }
        return instance;
    }

    @Override
    public void onValueChanged(final float v) {
        volume = v;
        // Each active track's own volume control gets the same value that is stored above.
        for (Track track : getTracks().getActive()) {
            track.getVolumeControl().onValueChanged(v);
        }
    }

    @Override
    public void onFocusChanged(final boolean f) {
        if (f) {
            ViewTreeTracker.getInstance().startTracking();
        } else {
            ViewTreeTracker.getInstance().stop();
        }
    }

    public void start() {
        // Registers before starting, so this object is listening once tracking begins.
        FocusTracker.getInstance().register(this);
        FocusTracker.getInstance().start();
        ViewTreeTracker.getInstance().startTracking();
        focusController.start();
    }

    public float getVolume() {
        return volume;
    }

    public void stop() {
        ViewTreeTracker.getInstance().clearAndReset();
        FocusTracker.getInstance().stop();
        focusController.stop();
    }

    public ListenerRegistry2 tracks;

    public final ListenerRegistry2 getTracks() {
        if (tracks == null) {
            // Looked up once on first use, then cached.
            tracks = ListenerRegistry2.getInstance();
        }
        return tracks;
    }

    public void init(final Context context) {
        final ItemModel settings = this.settings.create();
        // Handler() binds to the calling thread's Looper, so init must run on a thread that has
        // one; this object is passed in as the listener.
        focusController = audioFactory.createLoader(new Handler(), context, settings, this);
    }
}
