/*
 * Mutable settings for one slice: start angle, sweep, radius, a value range, visibility, and a
 * label with its text size. Callers use the accessors or the public fields directly. Only
 * setRadius and setMaxValue return this for chaining, for example new
 * SliceStyle("a").setRadius(10f).setMaxValue(100f). The other setters return void. No setter
 * checks ranges, so minValue can exceed maxValue.
 */
package evlenia;

/**
 * 样式
 */
public class SliceStyle {

	/** 起始角度 */
	public float startAngle;

	/** 扇形宽度 */
	public float sweep;

	/** 半径 */
	public float radius;

	/** 最小值 */
	public float minValue;

	/** 最大值 */
	public float maxValue;

	/** 是否可见 */
	public boolean visible;

	/** 标签文本 */
	public String label;

	/** 文本字体大小 */
	public float labelSize;
	
	/**
	 * 构造函数
	 */
	public SliceStyle() {}
	
	/**
	 * 构造函数
	 * 
	 * @param label 标签
	 */
	public SliceStyle(String label) {
		// Sets only the label, so every number stays 0 and visible stays false.
		this.label = label;
	}

	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	public float getMaxValue() {
		return maxValue;
	}

	public boolean getVisible() {
		return visible;
	}

	public String getLabel() {
		return label;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public void setSweep(float sweep) {
		this.sweep = sweep;
	}

	public float getSweep() {
		return sweep;
	}

	public float getMinValue() {
		return minValue;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLabelSize(float labelSize) {
		this.labelSize = labelSize;
	}

	public float getLabelSize() {
		return labelSize;
	}

	/**
	 * Returns this so it can chain, unlike most setters here.
	 */
	public SliceStyle setRadius(float radius) {
		this.radius = radius;
		return this;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public float getRadius() {
		return radius;
	}

	public SliceStyle setMaxValue(float maxValue) {
		this.maxValue = maxValue;
		return this;
	}

}
