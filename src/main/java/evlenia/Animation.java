package evlenia;

/** The chart's animator (MPAndroidChart's ChartAnimator) that its painters are given; none of its members is called here. */
public class Animation {
}
