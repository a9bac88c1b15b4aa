/*
 * Reads one shape layer from a Lottie JSON object, matching keys by their index in MAIN_NAMES and
 * skipping unknown ones. It collects the nested shape, opacity, gradient type, start and end
 * values, fill rule and enabled flag into locals with defaults. These are then passed to the
 * ShapeLayer constructor. The caller must already have opened the object; this method reads until
 * hasNext is false and does not close it.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public class ShapeLayerParser {

  public static final JsonReader.Options MAIN_NAMES = JsonReader.Options.of(
      "", "", "", "", "", "", "", "");
  public static final JsonReader.Options SUB_NAMES = JsonReader.Options.of("", "");

  public static ShapeLayer parse(JsonReader main, ParseOptions options) throws IOException {
    Path.FillType fillType = Path.FillType.WINDING;
    String layerName = null;
    AnimatableShape shape = null;
    AnimatableIntegerValue opacity = null;
    GradientType type = null;
    AnimatableFloatValue startPoint = null;
    AnimatableFloatValue endPoint = null;
    boolean enabled = false;

    while (main.hasNext()) {
      switch (main.selectName(MAIN_NAMES)) {
        case 0:
          layerName = main.nextString();
          break;
        case 1:
          // Reset to -1 for each nested object, so the shape is parsed with -1 unless its type key
          // comes before it in the same object.
          int type2 = -1;
          main.beginObject();
          while (main.hasNext()) {
            switch (main.selectName(SUB_NAMES)) {
              case 0:
                type2 = main.nextInt();
                break;
              case 1:
                shape = ShapeParser.parseItem(main, options, type2);
                break;
              default:
                main.skipName();
                main.skipValue();
            }
          }
          main.endObject();
          break;
        case 2:
          opacity = ShapeParser.parseInteger(main, options);
          break;
        case 3:
          int typeVal = main.nextInt();
          // 1 selects LINEAR; any other value, such as 0 or 2, selects RADIAL.
          type = typeVal == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = ShapeParser.parseFloat(main, options);
          break;
        case 5:
          endPoint = ShapeParser.parseFloat(main, options);
          break;
        case 6:
          // 1 gives WINDING and any other value gives EVEN_ODD; without this key the WINDING
          // default stays.
          fillType = main.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          enabled = main.nextBoolean();
          break;
        default:
          main.skipName();
          main.skipValue();
      }
    }

    // With no opacity key, a single constant keyframe of 100 is used.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<Integer>(100)));
    }

    return new ShapeLayer(
        layerName,
        type,
        fillType,
        shape,
        opacity,
        startPoint,
        endPoint,
        null,
        null,
        enabled);
  }
}
