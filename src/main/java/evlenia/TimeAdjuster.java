/*
 * Declares one operation that takes a TimeValue and returns an adjusted TimeValue.
 */
package evlenia;

public interface TimeAdjuster {
    TimeValue adjustInto(TimeValue temporal);

}
