/*
 * start records the media volume, reports it, then registers for changes anywhere under the system
 * settings. Each onChange recomputes the volume and reports it only when it differs from the last
 * value. stop unregisters. Registration happens only in start, so onChange always has a real
 * baseline to compare against.
 */
package evlenia;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings for media volume changes while started and tells the listener the new volume
 * (OM SDK's device volume observer): once on start, then on each change.
 */
public class FocusController extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final ItemModel converter;
    public final FloatCallback listener;
    public float volume;

    public FocusController(Handler handler, Context context, ItemModel converter, FloatCallback listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.converter = converter;
        this.listener = listener;
    }

    /**
     * converter.toFraction receives the music stream's current volume index and its maximum index.
     */
    public float currentVolume() {
        return converter.toFraction(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void start() {
        volume = currentVolume();
        listener.onValueChanged(volume);
        // With descendants set to true, a change to any system setting triggers onChange, not only
        // a volume change, which is why onChange compares values.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float current = currentVolume();
        // This is an exact float comparison: a notification whose volume is unchanged is dropped.
        if (current != volume) {
            volume = current;
            listener.onValueChanged(volume);
        }
    }
}
