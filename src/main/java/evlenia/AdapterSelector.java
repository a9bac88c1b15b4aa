/*
 * Chooses one adapter for an ad type when constructed and returns it from getAdapter. The type and
 * entries go to the base class first, then a switch on the enum ordinal gives ordinals 2, 3 and 9
 * their own adapter and every other ordinal the default one, each wrapped in a
 * SingleAdapterSource.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Objects;

public final class AdapterSelector extends BaseAdapterSelector {
    public final @NonNull
    AdapterSource adapter;

    public AdapterSelector(@NonNull AdType adType, @Nullable ArrayList<AdEntry> entries) {
        super(adType, entries);
        // Throws NullPointerException here if the inherited Companion is null, before any adapter
        // is built.
        Objects.requireNonNull(Companion);
        switch (adType.ordinal()) {
            case 2: {
                adapter = new SingleAdapterSource(new TypeTwoAdapter());
                break;
            }
            case 3: {
                adapter = new SingleAdapterSource(new TypeThreeAdapter());
                break;
            }
            case 9: {
                adapter = new SingleAdapterSource(new TypeNineAdapter());
                break;
            }
            default: {
                adapter = new SingleAdapterSource(new DefaultTypeAdapter());
            }
        }
    }

    @Override
    public AdapterSource getAdapter() {
        return adapter;
    }
}
