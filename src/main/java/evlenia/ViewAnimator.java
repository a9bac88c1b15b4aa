/*
 * An abstract pooled Runnable holding one animation's host, start and end values,
 * ViewportTransform and target view; subclasses supply run() and the fields are set once in the
 * constructor.
 */
package evlenia;

import android.view.View;

public abstract class ViewAnimator extends InstancePool.PooledObject implements Runnable{

	public float startValue;
	public float endValue;
	public ViewportTransform interpolator;
	/**
	 * Allocated once with the object, so a pooled instance that is reused keeps the same
	 * two-element array.
	 */
	public float[] point = new float[2];
	public ChartHost host;
	public View view;

	public ViewAnimator(ChartHost chartHost, float startValue, float endValue, ViewportTransform bezier, View v) {
		this.host = chartHost;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = bezier;
		view = v;
	}

	public float getEndValue() {
		return endValue;
	}

	public float getStartValue() {
		return startValue;
	}
}
