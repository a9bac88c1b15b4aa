/*
 * Builds MVCacheProvider's UriMatcher by registering three paths under one authority with codes
 * 200, 202 and 203. Any other URI returns NO_MATCH, which is -1.
 */
package com.facebook.nest

import android.content.UriMatcher
import evlenia.ByteStringDecoder
import evlenia.ConfigProvider

class UriMatcherFactory : () -> UriMatcher {
    override fun invoke(): UriMatcher {
        // The authority is read once, when the provider's lazy matcher is first built, so later
        // changes are not picked up.
        val authority = ConfigProvider.getInstance().getAuthority()
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        uriMatcher.addURI(authority, ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), 200)
        uriMatcher.addURI(authority, ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), 202)
        uriMatcher.addURI(authority, ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), 203)
        return uriMatcher
    }
}
