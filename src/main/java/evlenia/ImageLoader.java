/*
 * Reports music-stream volume changes to a listener. register stores the current volume, computed
 * by Ratios.ratio from the stream's current and maximum level, then subscribes to every change
 * under the system settings URI. onChange recomputes the value and calls onVolumeChanged only when
 * it differs from the last one reported.
 */
package evlenia;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings for media volume changes and reports the volume (0..1) to its
 * listener.
 */
public final class ImageLoader extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final Ratios ratios;
    public final Dependencies listener;
    public float lastVolume;

    public ImageLoader(Handler handler, Context context, Ratios ratios, Dependencies listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.ratios = ratios;
        this.listener = listener;
    }

    public void register() {
        // Seeded before subscribing so the first settings change reports only a real difference.
        lastVolume = currentVolume();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        float volume = currentVolume();
        if (volume != lastVolume) {
            lastVolume = volume;
            listener.onVolumeChanged(volume);
        }
    }

    public float currentVolume() {
        return Ratios.ratio(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }
}
