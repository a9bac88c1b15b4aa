/*
 * Singleton extractor factory for the media library: the no-argument form returns the library's
 * default extractor array, and the URI form passes itself, the URI and the map to ExtractorUtil.
 */
package evlenia;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class MediaExtractorFactory implements com.applovin.exoplayer2.e.l {

    public static final MediaExtractorFactory INSTANCE = new MediaExtractorFactory();

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a.rrwsrrtt(); // create extractor
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return
                ExtractorUtil.createExtractors(this, uri, map);
    }
}
