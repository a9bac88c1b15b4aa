/*
 * Exposes one shared instance whose two methods both delegate: the URI-and-map variant passes this
 * instance to ExtractorUtil.createExtractors, and the no-argument variant returns a static
 * helper's array.
 */
package evlenia;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {

  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorUtil.createExtractors(this, uri, map);
  }

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.h.c.rrwsrrtt();
  }
}
