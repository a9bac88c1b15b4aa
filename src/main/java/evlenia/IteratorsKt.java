/*
 * Iterator helpers in Kotlin style: reuse an iterator as-is, pair each element with its position,
 * or consume it by applying a function to every element.
 */
package evlenia;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;

public class IteratorsKt extends IteratorsBase
{
    @InlineOnlyFunction
    public static final <T> Iterator<T> iterator(Iterator<? extends T> $this$iterator) {
        return (Iterator)$this$iterator;
    }

    @NotNullable
    public static final <T> Iterator<IndexedValue<T>> withIndex(@NotNullable Iterator<? extends T> $this$withIndex) {
        // Wraps lazily; indexes start at 0 and advance with each next call.
        return new IndexingIterator($this$withIndex);
    }

    public static final <T> void forEach(@NotNullable Iterator<? extends T> $this$forEach, @NotNullable UnaryFunction<? super T, Unit> operation) {
        // Drains the iterator, so afterwards hasNext is false and it cannot be walked again.
        while ($this$forEach.hasNext()) {
            operation.invoke($this$forEach.next());
        }
    }
}
