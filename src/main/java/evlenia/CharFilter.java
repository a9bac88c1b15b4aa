package evlenia;

import java.util.BitSet;

/** Guava's CharMatcher as CharHashSet (its SmallCharMatcher) uses it: matches, setBits and the named base. */
public abstract class CharFilter {
    public abstract boolean matches(char c);

    public abstract void setBits(BitSet bitSet);

    public abstract static class NamedFilter extends CharFilter {
        public final String description;

        public NamedFilter(String description) {
            this.description = description;
        }
    }
}
