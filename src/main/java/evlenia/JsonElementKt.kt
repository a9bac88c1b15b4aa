/*
 * Decodes a JSON tree into a value, choosing a decoder by element kind or forcing polymorphic
 * decoding with a given discriminator.
 */
package evlenia

@InternalApi
internal fun <T> Json.decodeFromJsonElement(element: JsonElement, deserializer: DeserializationStrategy<T>): T {
    val decoder: JsonDecoderImpl = when (element) {
        is JsonObject -> JsonPolymorphicDecoder(this, element)
        is JsonArray -> JsonArrayDecoder(this, element)
        is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(this, element as JsonPrimitive)
    }
    return decoder.decodeSerializableValue(deserializer)
}

/**
 * Unlike the kind-based dispatch, this uses the polymorphic decoder and also passes the
 * discriminator and the deserializer's descriptor.
 */
internal fun <T> Json.decodePolymorphicWithDiscriminator(discriminator: String, element: JsonObject, deserializer: DeserializationStrategy<T>): T =
    JsonPolymorphicDecoder(this, element, discriminator, deserializer.descriptor)
        .decodeSerializableValue(deserializer)
