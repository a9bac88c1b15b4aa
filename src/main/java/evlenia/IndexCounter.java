package evlenia;

/** The index of the ad test entry after the chosen one (AdEngine). */
public class IndexCounter {
    public static final IndexCounter instance = new IndexCounter();
    public volatile int index = -1;

    public static IndexCounter getInstance() {
        return instance;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
