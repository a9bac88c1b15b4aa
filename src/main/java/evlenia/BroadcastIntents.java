/*
 * Static helpers that build an app-internal broadcast PendingIntent carrying a show id and source,
 * return string copies, and append fixed file suffixes.
 */
package evlenia;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BroadcastIntents {


    /**
     * Calls with the same action, package and requestCode resolve to one PendingIntent, and
     * FLAG_UPDATE_CURRENT replaces its extras with the latest showId and source.
     */
    public static PendingIntent createPendingIntent(Context context, String action, int requestCode, long showId, String source) {
        Intent intent = new Intent(action);
        intent.putExtra("extra_show_id", showId);
        intent.putExtra("extra_source", source);
        intent.setPackage(context.getPackageName());
        // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is added there;
        // older versions get FLAG_UPDATE_CURRENT alone.
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public static String copyValue(String value) {
        // Concatenation turns a null argument into the text "null", so copyValue(null) returns
        // "null" rather than null.
        return value+"";
    }

    public static String copyTitle(String msg) {
        return msg+"";
    }

    public static String copyNote(String msg) {
        return msg+"";
    }
    public static String copyName(String name) {
        return name+"";
    }

    public static String withEacaSuffix(String s) {
        return s + ".eaca";
    }
    public static String withEofSuffix(String path) {
        return path + ".eof";
    }

    public static final byte[] EMPTY = new byte[]{};
}
