/*
 * Static helpers over a_2.a. loadBytes and getSource always return null, and bindCallback does
 * nothing with its arguments, so callers must handle null.
 */
package evlenia;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.g.a_2;

public final class ExoPlayerHelper {

	@Nullable
	public static byte[] loadBytes (a_2.a dataSource) {
		return null;
	}

	@Nullable
	public static com.applovin.exoplayer2.v getSource (a_2.a sourceLoader) {
		return null;
	}

	public static void bindCallback (a_2.a sourceLoader, com.applovin.exoplayer2.ac.a playerLoadCallback) {
	}

}
