package evlenia;

/** Names the main ad slot (PrefetchManager2 limits its loads); none until one is set. */
public final class AdSlotRegistry {
    public static final AdSlotRegistry instance = new AdSlotRegistry();
    public volatile String mainSlot;

    public static AdSlotRegistry getInstance() {
        return instance;
    }

    public String getMainSlot() {
        return mainSlot;
    }
}
