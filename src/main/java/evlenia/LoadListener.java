/*
 * Listener contract receiving a visited PlacementAd or a name/value property.
 */
package evlenia;

public interface LoadListener {
    void onVisit(PlacementAd visited);

    void onProperty(String name, String value);
}
