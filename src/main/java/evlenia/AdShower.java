/*
 * Declares one operation for ad types: showing the ad from an activity.
 */
package evlenia;

import android.app.Activity;

public interface AdShower extends AdBase {

    public void show(Activity activity);

}
