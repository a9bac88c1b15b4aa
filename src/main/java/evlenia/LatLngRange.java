/*
 * A read-only view of a range bounded by low and high LatLng points.
 */
package evlenia;

import com.google.type.LatLng;

public interface LatLngRange extends
    MessageOrBuilder {

  boolean hasLow();

  LatLng getLow();

  boolean hasHigh();

  LatLng getHigh();
}
