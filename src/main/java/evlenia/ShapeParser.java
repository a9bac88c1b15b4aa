/*
 * Reads one shape object from a Lottie JSON stream into a ShapeData: a name string, point
 * keyframes, an animatable position, a float rotation and a hidden flag. Fields missing from the
 * JSON stay null, or false for hidden.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

  public static ShapeData parse(JsonReader reader, ParseContext parseContext)
      throws IOException {
    String name = null;
    KeyframeList<PointF,PointF> shape = null;
    AnimatableValue position = null;
    FloatKeyframeAnimation rotation = null;
    boolean hidden = false;

    // The loop reads only names and values, so the caller must have opened the object with
    // beginObject and must close it afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          shape = PointKeyframeParser.parse(reader, parseContext);
          break;
        case 2:
          position = KeyframeParser.parseAnimatableValue(reader, parseContext);
          break;
        case 3:
          rotation = KeyframeParser.parseFloatAnimation(reader, parseContext);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // selectName returns -1 for names not in NAMES, and their values are skipped so the
          // reader stays on the next name.
          reader.skipValue();
      }
    }

    return new ShapeData(name, shape, position, rotation, hidden);
  }
}
