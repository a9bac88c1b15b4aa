/*
 * Builds content-provider addresses: the authority joins the package name and current brand with
 * an underscore, the base URI puts a decoded prefix before it, and the catalog, ads and hash URIs
 * each append a decoded segment.
 */
package evlenia;

import android.content.Context;
import android.net.Uri;

/**
 * Builds the content provider authority and URIs from the package name.
 */
public final class ProviderUris {

    public static final String buildAuthority(Context context) {
        String brand = BrandConfig.current.getBrand();
        // A null brand is replaced so concatenation does not insert the text null; e.g. package
        // a.b with brand c gives a.b_c.
        if (brand == null) brand = "";
        return context.getPackageName() + "_" + brand;
    }

    public static final Uri getCatalogUri(@NeverNull Context context) {
        return Uri.withAppendedPath(buildBaseUri(context), StringDecoder5.decode(new byte[]{}, new byte[]{}));
    }

    public static final Uri getAdsUri(@NeverNull Context context) {
        return Uri.withAppendedPath(buildBaseUri(context), StringDecoder5.decode(new byte[]{}, new byte[]{}));
    }

    public static final Uri getHashUri(@NeverNull Context context) {
        return Uri.withAppendedPath(buildBaseUri(context), StringDecoder5.decode(new byte[]{}, new byte[]{}));
    }

    public static final Uri buildBaseUri(Context context) {
        return Uri.parse(TextUtil.concat(StringDecoder5.decode(new byte[]{},
                new byte[]{}), buildAuthority(context)));
    }

    public static final String getAuthority(Context context) {
            return buildAuthority(context);
    }
}
