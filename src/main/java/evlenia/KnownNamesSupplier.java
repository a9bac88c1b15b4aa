package evlenia;

import java.util.HashSet;

public final class KnownNamesSupplier extends Supplier<HashSet<String>> implements Producer<HashSet<String>> {

    public static final KnownNamesSupplier INSTANCE = new KnownNamesSupplier();

    public KnownNamesSupplier() {
        super(0);
    }

    @Override
    @NonNullable
    public final HashSet<String> invoke() {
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
        return set;
    }
}
