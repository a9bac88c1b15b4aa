package evlenia

/** kotlinx-serialization's PrimitiveArrayBuilder (its members are internal there): a growing array that build() trims. */
public abstract class ByteBuilderBase<Array> {
    public abstract fun currentSize(): Int

    public abstract fun ensureCapacity(requiredCapacity: Int = currentSize() + 1)

    public fun reserve(requiredCapacity: Int = currentSize() + 1): Unit = ensureCapacity(requiredCapacity)

    public abstract fun build(): Array
}
