/*
 * Reads and sets stream volumes through the AudioManager of the application from Utils.getApp(),
 * fetched anew on each call; streamType takes AudioManager stream constants.
 */
package evlenia;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class VolumeUtils {

    public static int getVolume(int streamType) {
        AudioManager am = (AudioManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(streamType);
    }

    public static int getMaxVolume(int streamType) {
        AudioManager am = (AudioManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamMaxVolume(streamType);
    }

    public static int getMinVolume(int streamType) {
        AudioManager am = (AudioManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        // getStreamMinVolume exists only from API 28; on older versions 0 is reported as the
        // minimum.
        if (Build.VERSION.SDK_INT >= 28) {
            return am.getStreamMinVolume(streamType);
        } else {
            return 0;
        }
    }

    public static void setVolume(int streamType, int index, int flags) {
        AudioManager am = (AudioManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        // The method returns normally whether or not the change was applied, so a caller learns of
        // a refusal only by reading getVolume afterwards.
        try {
            am.setStreamVolume(streamType, index, flags);
        } catch (SecurityException e) {
            // a denied volume change is ignored
        }
    }
}
