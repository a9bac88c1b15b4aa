package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class RecordParser {
    public static final JsonReader.Options EMPTY_OPTIONS = JsonReader.Options.of("", "", "",
                                                                                   "", ""
    );

    public static ParsedRecord parse(JsonReader reader, ParseContext parseContext) throws IOException
    {
        String name = null;
        FloatKeyframeAnimation rect = null;
        FloatKeyframeAnimation roundedness = null;
        Timing timing = null;
        boolean hd = false;
        while (reader.hasNext()) {
            switch (reader.selectName(EMPTY_OPTIONS)) {
            case 0:
                name = reader.nextString();
                break;
            case 1:
                rect = KeyframeParser.parse(reader, parseContext, false);
                break;
            case 2:
                roundedness = KeyframeParser.parse(reader, parseContext, false);
                break;
            case 3:
                timing = TimingParser.parse(reader, parseContext);
                break;
            case 4:
                hd = reader.nextBoolean();
                break;
            default:
                reader.skipValue();
                break;
            }
        }
        return new ParsedRecord(name, rect, roundedness, timing, hd);
    }
}
