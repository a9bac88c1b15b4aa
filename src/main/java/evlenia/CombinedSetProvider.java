package evlenia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CombinedSetProvider<T> implements Source<Set<T>> {
    public static final Source<Set<Object>> EMPTY = Sources.of(Collections.emptySet());
    public final List<Producer<Collection<T>>> collectionDependencies;
    public final List<Producer<T>> itemP;

    public CombinedSetProvider(List<Producer<T>> list, List<Producer<Collection<T>>> list2) {
        itemP = list;
        collectionDependencies = list2;
    }

    // Gathers every single item and every element of every collection into one unmodifiable set.
    @Override
    public Set<T> get() {
        int size = itemP.size();
        List list = new ArrayList<>(collectionDependencies.size());
        for (Producer<Collection<T>> producer : collectionDependencies) {
            Collection<T> collection = producer.get();
            size += collection.size();
            list.add(collection);
        }
        Set newHashSet = Lists2.newHashSet(size);
        for (Producer<T> producer2 : itemP) {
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

    public static <T> Source<Set<T>> empty() {
        return (Source<Set<T>>) (Source) EMPTY;
    }

    public static final class Builder<T> {
        public final List<Producer<Collection<T>>> collectionDependencies;
        public final List<Producer<T>> itemP;

        public Builder(int i, int i2) {
            this.itemP = Lists2.newArrayList(i);
            this.collectionDependencies = Lists2.newArrayList(i2);
        }

        public CombinedSetProvider<T> build() {
            return new CombinedSetProvider<>(this.itemP, this.collectionDependencies);
        }

        public Builder<T> addCollection(Producer<? extends Collection<? extends T>> dependency) {
            this.collectionDependencies.add((Producer<Collection<T>>) (Producer) dependency);
            return this;
        }

        public Builder<T> addItem(Producer<? extends T> item) {
            this.itemP.add((Producer<T>) item);
            return this;
        }
    }
}
