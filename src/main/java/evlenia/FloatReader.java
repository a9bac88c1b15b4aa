/*
 * Shared stateless reader that parses one coordinate number from JSON and returns it multiplied by
 * the given scale.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class FloatReader implements ValueReader<Float> {

    public static final FloatReader INSTANCE = new FloatReader();

    @Override
    public Float read(final JsonReader reader, final float scale) throws IOException {
        return PointParser.parseCoordinate(reader) * scale;
    }
}
