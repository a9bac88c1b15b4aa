/*
 * Builds a ShapeGroup by reading the fields of a JSON object that the caller has already opened.
 * It matches each name against NAMES, reads a string name, a boolean hidden flag or an array of
 * items, and skips any other field. If a field is missing, the group keeps its default: a null
 * name, hidden set to false or an empty list.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a shape group (its name, hidden flag and child items) from JSON.
 */
public class ShapeGroupParser {
    /**
     * The three names are matched by position, so their order fixes which switch case handles each
     * field.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "",
            "",
            "");

    public static ShapeGroup parse(JsonReader reader, Composition composition) throws IOException {
        List<Item3> shapes = new ArrayList<>();

        String name = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Item3 shape = ItemParser.parse(reader, composition);
                        // Items that ItemParser returns as null are left out, so the list can be
                        // shorter than the JSON array.
                        if (shape != null) {
                            shapes.add(shape);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // Fields that are not in NAMES are consumed here, so the loop can move on to
                    // the next name.
                    reader.skipValue();
            }
        }

        return new ShapeGroup(name, shapes, hidden);
    }
}
