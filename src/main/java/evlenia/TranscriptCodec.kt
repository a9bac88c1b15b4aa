package evlenia

/**
 * Text-based format: values are written to and read back from a String.
 */
interface TranscriptCodec : SerializationFormat {
    fun <T> serialize(serializer: SerialWriter<in T>, value: T): String
    fun <T> deserialize(deserializer: SerialReader<T>, string: String): T
}
