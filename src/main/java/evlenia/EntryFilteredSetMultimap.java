/*
 * Presents a filtered UniqueValueMultimap as a set multimap. The superclass does the filtering
 * with the entry predicate given to the constructor, and each override here only narrows the
 * returned collection to a Set. createEntries builds the entry set by running the delegate's own
 * entries through entryFilter(), and getDelegate reads the superclass's backing field as the
 * UniqueValueMultimap type.
 */
package evlenia;

import java.util.Map;
import java.util.Set;

@CompatibilityMarker
@CollectionMarker
public final class EntryFilteredSetMultimap<K, V> extends FilteringMultimap<K, V> implements FilteringSetMultimap<K, V> {
    @Override
    public Set<Map.Entry<K, V>> entries() {
        return (Set) super.entries();
    }

    @Override
    public Set<V> get(@NullableTypeArg K o) {
        return (Set) super.get(o);
    }

    @Override
    public Set<V> removeAll(@IgnorableReturnMarker Object o) {
        return (Set) super.removeAll(o);
    }

    @Override
    public Set<V> replaceValues(@NullableTypeArg K o, Iterable<? extends V> iterable) {
        return (Set) super.replaceValues(o, iterable);
    }

    @Override
    public UniqueValueMultimap<K, V> getDelegate() {
        return (UniqueValueMultimap) this.backing;
    }

    public EntryFilteredSetMultimap(UniqueValueMultimap<K, V> delegate, Condition<? super Map.Entry<K, V>> predicate) {
        super(delegate, predicate);
    }

    @Override
    public Set<Map.Entry<K, V>> createEntries() {
        return SetFilters.filter(getDelegate().entries(), entryFilter());
    }
}
