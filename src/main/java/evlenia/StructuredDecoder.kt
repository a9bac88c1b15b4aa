/*
 * Declares the element-by-element reading side of a structured deserializer. A caller gets indices
 * from decodeElementIndex, reads each element with the typed decode method for that index, and
 * finishes with endStructure. Every read takes the structure's descriptor plus the element index.
 * The two default methods return false and -1, which equals DECODE_DONE.
 */
package evlenia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.SerializersModule

public interface StructuredDecoder {

    public val serializersModule: SerializersModule

    public fun endStructure(descriptor: Descriptor)

    /**
     * Returns whether the structure members can be decoded one after another, in order.
     *
     * The default implementation always returns false.
     */
    @ExperimentalSerializationApi
    public fun decodeSequentially(): Boolean = false

    /**
     * Returns the number of elements in the current collection, or [DECODE_DONE] if the size is unknown.
     *
     * The default implementation always returns [DECODE_DONE].
     */
    public fun decodeCollectionSize(descriptor: Descriptor): Int = -1

    /**
     * Returns the index of the next element to read, or DECODE_DONE once the structure has no more
     * elements.
     */
    public fun decodeElementIndex(descriptor: Descriptor): Int

    public fun decodeBooleanElement(descriptor: Descriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: Descriptor, index: Int): Byte

    public fun decodeShortElement(descriptor: Descriptor, index: Int): Short

    public fun decodeIntElement(descriptor: Descriptor, index: Int): Int

    public fun decodeLongElement(descriptor: Descriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: Descriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: Descriptor, index: Int): Double

    public fun decodeCharElement(descriptor: Descriptor, index: Int): Char

    public fun decodeStringElement(descriptor: Descriptor, index: Int): String

    /**
     * Returns a Decoder for the inline element at this index rather than a decoded value.
     */
    public fun decodeInlineElement(descriptor: Descriptor, index: Int): Decoder

    /**
     * The given deserializer produces the element's value, and previousValue defaults to null when
     * it is not supplied.
     */
    public fun <T : Any?> decodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T? = null
    ): T


    /**
     * Unlike the method above, T is bound to non-null types, while the deserializer and the result
     * admit null.
     */
    @ExperimentalSerializationApi
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T? = null
    ): T?

    public companion object {
        public const val DECODE_DONE: Int = -1
        public const val DECODE_ALL: Int = -3
    }
}
