/*
 * Reads one value of type V from a JSON reader, given a density factor.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public interface ValueReader<V> {
    V read(final JsonReader reader, final float density) throws IOException;
}
