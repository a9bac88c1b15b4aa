package evlenia;

/**
 * Holds the volume watcher of the ad-measurement code: started when the first session is queued
 * (PendingQueue), it keeps the last reported media volume.
 */
public final class Dependencies {
    public static final Dependencies instance = new Dependencies();
    public ImageLoader imageLoader;
    public float volume;

    public static Dependencies getInstance() {
        return instance;
    }

    public void start() {
        if (imageLoader != null) imageLoader.register();
    }

    public void onVolumeChanged(float volume) {
        this.volume = volume;
    }
}
