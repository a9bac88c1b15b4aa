/*
 * Declares a kotlinx.serialization format that encodes values to a String and decodes them back
 * with given strategies.
 */
package evlenia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy

interface TranscriptCodec : SerialFormat {
    fun <T> serialize(serializer: SerializationStrategy<in T>, value: T): String
    fun <T> deserialize(deserializer: DeserializationStrategy<T>, string: String): T
}
