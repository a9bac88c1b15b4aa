/*
 * Builds a fresh HashSet of decoded strings each time invoke is called, filling it from a long run
 * of Offer2.decode calls. It is a zero-argument function object with one shared instance, which
 * FilterRegistry passes to LazyFactory.lazy to produce its knownNames value.
 */
package evlenia;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class KnownNamesSupplier extends Lambda<HashSet<String>> implements Function0<HashSet<String>> {

    public static final KnownNamesSupplier INSTANCE = new KnownNamesSupplier();

    /**
     * The 0 passed up matches the zero arguments invoke takes.
     */
    public KnownNamesSupplier() {
        super(0);
    }

    @Override
    @NonNullable
    public final HashSet<String> invoke() {
        // A new set per call; because it is a HashSet, equal decoded strings collapse, so the
        // final size can be smaller than the number of add calls.
        HashSet<String> set = new HashSet<>();
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{}, new byte[]{}));
        set.add(Offer2.decode(new byte[]{},
                new byte[]{}));
        // Returned as is, with no copy or read-only wrapper, so callers can change it.
        return set;
    }
}
