/*
 * Builds a set from single-value providers and collection providers. The Builder collects both
 * kinds into lists, and each get call reads every provider once and merges all the values into one
 * unmodifiable set.
 */
package evlenia;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CombinedSetProvider<T> implements ValueFactory<Set<T>> {
    public static final ValueFactory<Set<Object>> EMPTY = Collections::emptySet;
    public final List<ValueProvider<Collection<T>>> collectionDependencies;
    public final List<ValueProvider<T>> itemP;

    public CombinedSetProvider(List<ValueProvider<T>> list, List<ValueProvider<Collection<T>>> list2) {
        itemP = list;
        collectionDependencies = list2;
    }

    // Gathers every single item and every element of every collection into one unmodifiable set.
    @Override
    public Set<T> get() {
        // The expected size is one slot per single provider plus each collection's size, so 2
        // items and collections of 3 and 4 elements give 9. Duplicates only make the final set
        // smaller than that.
        int size = itemP.size();
        // Collections are fetched before any single provider is called and kept here, so each
        // collection provider runs once per call.
        List list = new ArrayList<>(collectionDependencies.size());
        for (ValueProvider<Collection<T>> producer : collectionDependencies) {
            Collection<T> collection = producer.get();
            size += collection.size();
            list.add(collection);
        }
        Set newHashSet = Sets.newHashSetWithExpectedSize(size);
        for (ValueProvider<T> producer2 : itemP) {
            newHashSet.add(Preconditions2.checkNotNull(producer2.get()));
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            for (Object obj : (Collection) it.next()) {
                newHashSet.add(Preconditions2.checkNotNull(obj));
            }
        }
        return Collections.unmodifiableSet(newHashSet);
    }

    public static <T> Builder<T> builder(int i, int i2) {
        return new Builder<>(i, i2);
    }

    public static <T> ValueFactory<Set<T>> empty() {
        // Every caller shares the one EMPTY factory, cast to the requested element type. The cast
        // holds because the set it returns has no elements to read.
        return (ValueFactory<Set<T>>) (ValueFactory) EMPTY;
    }

    public static final class Builder<T> {
        public final List<ValueProvider<Collection<T>>> collectionDependencies;
        public final List<ValueProvider<T>> itemP;

        /**
         * Both numbers are only starting capacities for the item and collection lists, and either
         * list grows past them.
         */
        public Builder(int i, int i2) {
            this.itemP = Lists.newArrayListWithCapacity(i);
            this.collectionDependencies = Lists.newArrayListWithCapacity(i2);
        }

        /**
         * The built provider keeps this builder's own lists rather than copies, so providers added
         * after build also show up in its results.
         */
        public CombinedSetProvider<T> build() {
            return new CombinedSetProvider<>(this.itemP, this.collectionDependencies);
        }

        public Builder<T> addCollection(ValueProvider<? extends Collection<? extends T>> dependency) {
            this.collectionDependencies.add((ValueProvider<Collection<T>>) (ValueProvider) dependency);
            return this;
        }

        public Builder<T> addItem(ValueProvider<? extends T> item) {
            this.itemP.add((ValueProvider<T>) item);
            return this;
        }
    }
}
