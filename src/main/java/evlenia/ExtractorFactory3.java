/*
 * A singleton extractor factory for the media library. The Uri-and-map form delegates to
 * ExtractorUtil, passing this factory. The no-argument form returns the array built by
 * com.applovin.exoplayer2.e.j.a.
 */
package evlenia;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * 媒体提取器工厂，用于创建媒体文件提取器。
 *
 * <p>职责：创建提取器数组。</p>
 */
public final class ExtractorFactory3 implements com.applovin.exoplayer2.e.l {
    /**
     * 单例实例。
     */
    public static final ExtractorFactory3 INSTANCE = new ExtractorFactory3();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorUtil.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.j.a.rrwsrrtt();
    }
}
