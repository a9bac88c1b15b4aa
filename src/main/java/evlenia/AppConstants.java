/*
 * Holds app-wide constants that are set up once in a static block: one shared Holder instance, a
 * Uri parsed from a decoded string, and a lazily produced list of path strings that ItemsSupplier
 * builds.
 */
package evlenia;

import android.net.Uri;

import java.util.ArrayList;

public final class AppConstants {
    public static final @NotNullable Holder placeholder;
    public static final @NotNullable Uri homeUri;
    public static final @NotNullable LazyValue<ArrayList<String>> lazyItems;

    public static final class Holder {
    }

    static {
        ByteDecoder decoder = ByteStringDecoder.decoder;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        placeholder = new Holder();
        homeUri = Uri.parse(decoder.decode(new byte[]{}, new byte[]{}));
        // The list is not built here; ItemsSupplier.INSTANCE runs only when lazyItems is first
        // read.
        lazyItems = LazyFactory.lazy(ItemsSupplier.INSTANCE);
    }
}
