/*
 * Adapts the extractor-factory interface from the bundled ExoPlayer copy: the no-argument call
 * returns the array built by the library's own factory method, and the URI-and-headers variant is
 * handed to ExtractorUtil together with this factory.
 */
package evlenia;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorsFactoryImpl implements com.applovin.exoplayer2.e.l {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final ExtractorsFactoryImpl INSTANCE = new ExtractorsFactoryImpl();

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.w.rrwsrrtt();
    }

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        // Passes this factory along so ExtractorUtil can build the extractor list for the given
        // URI and response headers.
        return ExtractorUtil.createExtractors(this, uri, map);
    }
}
