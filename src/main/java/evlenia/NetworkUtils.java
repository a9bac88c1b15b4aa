/*
 * Static checks of connectivity through ConnectivityManager's active network, plus lifecycle
 * checks of whether an Activity or Fragment can still be used.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

/**
 * Network and screen-state checks.
 */
public final class NetworkUtils {

    public static boolean isConnected(Context context) {
        // If there is no connectivity service, info is null and the result is false instead of an
        // exception.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        // Gives the same result as isConnected.
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        // Gives the same result as isConnected.
        return isConnected(context);
    }

    /** The active network's type name ("WIFI", "MOBILE"), "" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    public static boolean isActivityAlive(Activity activity) {
        // Requires a non-null activity that is neither finishing nor destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isFragmentActivityAlive(Fragment fragment) {
        // Returns false while the fragment is detached; a null host activity is handled by
        // isActivityAlive.
        return fragment.isAdded() && isActivityAlive(fragment.getActivity());
    }
}
