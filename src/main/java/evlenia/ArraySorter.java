/*
 * Sorts ranges of primitive long, int, short and byte arrays in place by unsigned value, using
 * recursive quicksort. Each sort entry takes an exclusive end index and turns it into the
 * inclusive right bound that the matching quickSort method expects. That method calls its
 * partition method, then recurses on the two sides of the index it returns. The partition methods
 * compare with unsigned rules, so a byte 0xff orders as 255, after 1, not as -1 before it.
 */
package evlenia;

public final class ArraySorter {

    /**
     * Partitions [left, right] inclusive, then sorts [left, p-1] and [p, right], where p is the
     * split index the partition returns.
     */
    @Internal
    public static final void quickSortLongs(long[] array, int left, int right) {
        int partitionLongs = partitionLongs(array, left, right);
        int end = partitionLongs - 1;
        // A side with one element or none is already sorted, so it is not recursed into. With left
        // 0 and p 1, end is 0 and the left call is skipped.
        if (left < end) {
            quickSortLongs(array, left, end);
        }
        if (partitionLongs < right) {
            quickSortLongs(array, partitionLongs, right);
        }
    }

    /**
     * Same scheme as quickSortLongs, over int elements ordered by partitionInts.
     */
    @Internal
    public static final void quickSortInts(int[] array, int left, int right) {
        int partitionInts = partitionInts(array, left, right);
        int end = partitionInts - 1;
        if (left < end) {
            quickSortInts(array, left, end);
        }
        if (partitionInts < right) {
            quickSortInts(array, partitionInts, right);
        }
    }

    /**
     * Same scheme as quickSortLongs, over short elements ordered by partitionShorts.
     */
    @Internal
    public static final void quickSortShorts(short[] array, int left, int right) {
        int partitionShorts = partitionShorts(array, left, right);
        int end = partitionShorts - 1;
        if (left < end) {
            quickSortShorts(array, left, end);
        }
        if (partitionShorts < right) {
            quickSortShorts(array, partitionShorts, right);
        }
    }

    /**
     * Same scheme as quickSortLongs, over byte elements ordered by partitionBytes.
     */
    @Internal
    public static final void quickSortBytes(byte[] array, int left, int right) {
        int partitionBytes = partitionBytes(array, left, right);
        int end = partitionBytes - 1;
        if (left < end) {
            quickSortBytes(array, left, end);
        }
        if (partitionBytes < right) {
            quickSortBytes(array, partitionBytes, right);
        }
    }

    // Elements are compared as unsigned values.
    @Internal
    public static final int partitionLongs(long[] array, int left, int right) {
        // The pivot is the value of the middle element, copied before any swap can move it.
        long pivot = ULongArrayView.getValue(array, (left + right) / 2);
        // Each scan stops at an element on the wrong side of the pivot, and the pair is swapped.
        // On the first pass the pivot element itself stops both scans.
        while (left <= right) {
            while (Long.compareUnsigned(ULongArrayView.getValue(array, left), pivot) < 0) {
                left += 1;
            }
            while (Long.compareUnsigned(ULongArrayView.getValue(array, right), pivot) > 0) {
                right -= 1;
            }
            // Elements equal to the pivot are swapped too, and both indexes step past the pair, so
            // the outer loop always makes progress.
            if (left <= right) {
                long swap = ULongArrayView.getValue(array, left);
                ULongArrayView.setValue(array, left, ULongArrayView.getValue(array, right));
                ULongArrayView.setValue(array, right, swap);
                left += 1;
                right -= 1;
            }
        }
        // Everything before the returned index is at most the pivot and everything from it on is
        // at least the pivot, by unsigned comparison.
        return left;
    }

    // Elements are compared as unsigned values.
    @Internal
    public static final int partitionShorts(short[] array, int left, int right) {
        short pivot = UShortArrayWrapper.storageGet(array, (left + right) / 2);
        while (left <= right) {
            // Masking with 0xffff widens without sign extension, so 0x8000 compares as 32768, not
            // -32768.
            while (IntrinsicsKt.compare(UShortArrayWrapper.storageGet(array, left) & 0xffff, pivot & 0xffff) < 0) {
                left += 1;
            }
            while (IntrinsicsKt.compare(UShortArrayWrapper.storageGet(array, right) & 0xffff, pivot & 0xffff) > 0) {
                right -= 1;
            }
            if (left <= right) {
                short swap = UShortArrayWrapper.storageGet(array, left);
                UShortArrayWrapper.storageSet(array, left, UShortArrayWrapper.storageGet(array, right));
                UShortArrayWrapper.storageSet(array, right, swap);
                left += 1;
                right -= 1;
            }
        }
        return left;
    }

    // Elements are compared as unsigned values.
    @Internal
    public static final int partitionBytes(byte[] array, int left, int right) {
        byte pivot = UByteArray.storageGet(array, (left + right) / 2);
        while (left <= right) {
            // Masking with 0xff widens without sign extension, so 0x80 compares as 128, not -128.
            while (IntrinsicsKt.compare(UByteArray.storageGet(array, left) & 0xff, pivot & 0xff) < 0) {
                left += 1;
            }
            while (IntrinsicsKt.compare(UByteArray.storageGet(array, right) & 0xff, pivot & 0xff) > 0) {
                right -= 1;
            }
            if (left <= right) {
                byte swap = UByteArray.storageGet(array, left);
                UByteArray.storageSet(array, left, UByteArray.storageGet(array, right));
                UByteArray.storageSet(array, right, swap);
                left += 1;
                right -= 1;
            }
        }
        return left;
    }

    // Elements are compared as unsigned values.
    @Internal
    public static final int partitionInts(int[] array, int left, int right) {
        // Example: [3, 1, 2] with left 0 and right 2 takes pivot 1 from index 1. The left scan
        // stops at 0 and the right scan steps back to 1. The swap gives [1, 3, 2], leaves left 1
        // and right 0, and returns 1, so quickSortInts only sorts indexes 1..2.
        int pivot = UIntArrayWrapper.get(array, (left + right) / 2);
        while (left <= right) {
            while (Integer.compareUnsigned(UIntArrayWrapper.get(array, left), pivot) < 0) {
                left += 1;
            }
            while (Integer.compareUnsigned(UIntArrayWrapper.get(array, right), pivot) > 0) {
                right -= 1;
            }
            if (left <= right) {
                int swap = UIntArrayWrapper.get(array, left);
                UIntArrayWrapper.set(array, left, UIntArrayWrapper.get(array, right));
                UIntArrayWrapper.set(array, right, swap);
                left += 1;
                right -= 1;
            }
        }
        return left;
    }

    @Internal
    public static final void sortLongs(@NotNull long[] array, int fromIndex, int toIndex) {
        IntrinsicsKt.checkNotNullParameter(array, "array");
        // toIndex is exclusive, so it is lowered by one. For example, fromIndex 0 and toIndex 5
        // sort indexes 0 through 4.
        quickSortLongs(array, fromIndex, toIndex - 1);
    }

    @Internal
    public static final void sortShorts(@NotNull short[] array, int fromIndex, int toIndex) {
        IntrinsicsKt.checkNotNullParameter(array, "array");
        quickSortShorts(array, fromIndex, toIndex - 1);
    }

    @Internal
    public static final void sortBytes(@NotNull byte[] array, int fromIndex, int toIndex) {
        IntrinsicsKt.checkNotNullParameter(array, "array");
        quickSortBytes(array, fromIndex, toIndex - 1);
    }

    @Internal
    public static final void sortInts(@NotNull int[] array, int fromIndex, int toIndex) {
        IntrinsicsKt.checkNotNullParameter(array, "array");
        quickSortInts(array, fromIndex, toIndex - 1);
    }
}
