/*
 * Extends rrobuu for ChartEntry types with two boolean flags, a float and a DashPathEffect.
 */
package evlenia;

import android.graphics.DashPathEffect;

public interface totbrrr<T extends ChartEntry> extends rrobuu<T> {

	boolean orbr();

	float owsstwoub();

	DashPathEffect rtubso();
	
	boolean sobtu();
	
}
