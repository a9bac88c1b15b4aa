package evlenia;

/** The index of the ad test entry before the chosen one (AdEngine). */
public class IndexStore {
    public static final IndexStore instance = new IndexStore();
    public volatile int index = -1;

    public static IndexStore getInstance() {
        return instance;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
