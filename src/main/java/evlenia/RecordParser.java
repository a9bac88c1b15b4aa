/*
 * Reads one JSON object's fields into a Lottie Repeater. Each key is matched against a fixed list
 * of five options, and the Repeater is built from whatever was found.
 */
package evlenia;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class RecordParser {
    /**
     * An option's position, 0 to 4, decides which switch case in parse its key reaches.
     */
    public static final JsonReader.Options EMPTY_OPTIONS = JsonReader.Options.of("", "", "",
                                                                                   "", ""
    );

    public static Repeater parse(JsonReader reader, LottieComposition parseContext) throws IOException
    {
        String name = null;
        AnimatableFloatValue rect = null;
        AnimatableFloatValue roundedness = null;
        AnimatableTransform timing = null;
        boolean hd = false;
        // Loops until the current object has no more names. beginObject and endObject aren't
        // called here, so the caller opens and closes the object.
        while (reader.hasNext()) {
            switch (reader.selectName(EMPTY_OPTIONS)) {
            case 0:
                name = reader.nextString();
                break;
            case 1:
                rect = AnimatableValueParser.parseFloat(reader, parseContext, false);
                break;
            case 2:
                roundedness = AnimatableValueParser.parseFloat(reader, parseContext, false);
                break;
            case 3:
                timing = AnimatableTransformParser.parse(reader, parseContext);
                break;
            case 4:
                hd = reader.nextBoolean();
                break;
            // A key that matches no option has its value skipped, so unknown fields don't stop
            // parsing.
            default:
                reader.skipValue();
                break;
            }
        }
        // Fields whose keys never appeared stay null, and hd stays false.
        return new Repeater(name, rect, roundedness, timing, hd);
    }
}
