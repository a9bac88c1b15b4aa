/*
 * Serializable ad tied to a placement id, whose subclasses define how it is destroyed.
 */
package evlenia;

import java.io.Serializable;

public abstract class PlacementAd implements Serializable {
    public String mPlacementId;
    public PlacementAd(String placementId) {
        mPlacementId = placementId;
    }
    public String getPlacementId() {
        return mPlacementId;
    }
    public abstract void destroy();
}
