/*
 * Offers one static method that accepts a library value and does nothing with it.
 */
package evlenia;

import com.applovin.exoplayer2.e.a_2;

public final class NoOpHelper {
    public static void ignore(a_2.f value) {
    }
}
