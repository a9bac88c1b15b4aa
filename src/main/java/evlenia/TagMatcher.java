package evlenia;

import java.util.List;

/**
 * AdEngine's loader for the unit of the chosen test entry: it loads with up to the test's
 * attempts, as RetryingLoader does, and keeps the entry's index.
 */
public class TagMatcher extends RetryingLoader {
    public final int entryIndex;

    public TagMatcher(int attempts, List<String> units, int entryIndex) {
        super(attempts, units);
        this.entryIndex = entryIndex;
    }
}
