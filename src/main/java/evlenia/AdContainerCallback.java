package evlenia;

/** Told when an ad's state turns on or off (AdContainerListener redeclares its one event). */
public interface AdContainerCallback {
    void onChanged(AdContainer2 container, boolean state);
}
