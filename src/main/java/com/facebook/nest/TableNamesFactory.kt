/*
 * Builds the map from UriMatcher codes to table names that MVCacheProvider loads lazily into
 * tableNames. Its keys 200, 202 and 203 match the codes in UriMatcherFactory, and 201 has no
 * entry.
 */
package com.facebook.nest

import evlenia.ByteStringDecoder
import java.util.concurrent.ConcurrentHashMap

class TableNamesFactory : () -> ConcurrentHashMap<Int, String> {
    override fun invoke(): ConcurrentHashMap<Int, String> {
        val tables = ConcurrentHashMap<Int, String>()
        tables[200] = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        tables[202] = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        tables[203] = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        return tables
    }
}
