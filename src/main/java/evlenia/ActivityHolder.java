/*
 * Implements Marker4; the constructor takes a nullable activity and keeps nothing.
 */
package evlenia;

import android.app.Activity;

public final class ActivityHolder implements Marker4 {

    public ActivityHolder(@Nullable Activity activity) {}
}
