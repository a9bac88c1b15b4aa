/*
 * Reads a Lottie merge-paths object into a MergePaths value, mapping key nm to the name, mm to the
 * mode id and hd to a boolean flag.
 */
package evlenia;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class ProtoParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "nm", "mm", "hd");

    public static MergePaths parse(JsonReader JsonReader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode kind = null;
        boolean hd = false;

        // Expects the reader to be inside the object already. Unknown keys are skipped together
        // with their values, and absent keys leave the name and mode null and hd false.
        while (JsonReader.hasNext()) {
            switch (JsonReader.selectName(NAMES)) {
                case 0:
                    name = JsonReader.nextString();
                    break;
                case 1:
                    kind = MergePaths.MergePathsMode.forId(JsonReader.nextInt());
                    break;
                case 2:
                    hd = JsonReader.nextBoolean();
                    break;
                default:
                    JsonReader.skipName();
                    JsonReader.skipValue();
            }
        }

        return new MergePaths(name, kind, hd);
    }
}
