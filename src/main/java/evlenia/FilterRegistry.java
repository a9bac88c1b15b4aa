/*
 * Holds two static values set up during class initialization: a Placeholder object and a Lazy
 * wrapper around a set of strings. Before either is assigned, the static block runs a long series
 * of Offer2.decode calls. The set is not built here; the wrapper is created from
 * KnownNamesSupplier.INSTANCE, whose invoke builds it.
 */
package evlenia;

import java.util.HashSet;

public final class FilterRegistry {
    /**
     * Assigned last in the static block, after every decode call, from LazyFactory.lazy given
     * KnownNamesSupplier.INSTANCE.
     */
    @NonNullable
    public static final Lazy<HashSet<String>> knownNames;

    @NonNullable
    public static final Placeholder placeholder;

    /**
     * Carries no state; the second constructor ignores its marker and defers to the first, so null
     * is an acceptable argument.
     */
    public static final class Placeholder {
        public Placeholder() {
        }

        public Placeholder(ConstructorMarker marker) {
            this();
        }
    }

    static {
        // The decoded values are discarded; only the calls are made here.
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        Offer2.decode(new byte[]{},
                new byte[]{});
        Offer2.decode(new byte[]{}, new byte[]{});
        // The null marker is passed straight through and never read.
        placeholder = new Placeholder(null);
        knownNames = LazyFactory.lazy(KnownNamesSupplier.INSTANCE);
    }
}
