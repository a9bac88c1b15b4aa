package evlenia;

import java.util.List;

public interface Mergeable {
    /**
     * Returns name
     *
     * @return Returns name
     */
    String getName();

    void merge(final List<Mergeable> todaysSegments, final List<Mergeable> alreadySetSegments);
}
