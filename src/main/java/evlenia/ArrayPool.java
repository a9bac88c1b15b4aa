package evlenia;

/** Describes one primitive array type for a pool of arrays. */
public interface ArrayPool<T> {
    String getTag();

    T newArray(int length);

    /** Element count of an array; implementations give this or {@link #sizeOf}. */
    default int getElementCount(T array) {
        return sizeOf(array);
    }

    default int sizeOf(T array) {
        return getElementCount(array);
    }

    /** Bytes per element; implementations give this or {@link #getBucketCount}. */
    default int getBytesPerElement() {
        return getBucketCount();
    }

    default int getBucketCount() {
        return getBytesPerElement();
    }
}
