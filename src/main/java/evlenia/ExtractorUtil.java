package evlenia;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/** The default body of AppLovin's ExtractorsFactory (l) a(uri, headers): the factory's own extractors. */
public final class ExtractorUtil {
    public static h_2[] createExtractors(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
