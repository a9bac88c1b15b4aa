/*
 * Keeps a process-wide duration scale that starts at 1 and tests can overwrite. It also reads the
 * system animator duration scale from a ContentResolver, returning 1 when the setting is absent.
 */
package evlenia;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationScales {

	public static float durationScale = 1;

	@VisibleForTesting
	public static void setDurationScale(float durationScaleParam) {

		AnimationScales.durationScale = durationScaleParam;
	}

	public float readDurationScale(@NonNull ContentResolver cr) {

		return Settings.Global.getFloat(cr, "animator_duration_scale", 1);
	}

}
