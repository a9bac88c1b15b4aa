package evlenia;

/**
 * The chart's view port: the area of the view that the chart draws in.
 */
public class ChartHost {
}
