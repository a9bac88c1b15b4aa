/*
 * Initializer for cookies$delegate. It returns the shared CookieStore.INSTANCE, which getCookies
 * casts to AdHandler.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookiesFactory extends Lambda implements Function0 {

    public static final CookiesFactory INSTANCE = new CookiesFactory();

    @Override
    public final Object invoke() {
        // Forces ServiceLocator initialization; the local itself is not read again.
        Sentinel sentinel = ServiceLocator.sentinel;
        return CookieStore.INSTANCE;
    }

    public CookiesFactory() {
        super(0);
    }
}
