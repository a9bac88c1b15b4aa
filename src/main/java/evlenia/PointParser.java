/*
 * Reads points, point lists, coordinates and colors from a Lottie JsonReader, scaling point
 * coordinates by the caller's factor. parsePoint peeks at the next token and chooses the number,
 * array or object reader. parsePointList and parseCoordinate step into nested arrays themselves,
 * so each reader consumes exactly the tokens it owns.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for parsing points from a {@link JsonReader}.
 */
public class PointParser {

  /**
   * Index 0 of these options is read as x and index 1 as y; selectName returns the matching index.
   */
  public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("", "");

  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  /**
   * A key that is missing leaves its coordinate at 0, and any other key is skipped together with
   * its value.
   */
  public static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    float x = 0;
    float y = 0;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(POINT_NAMES)) {
        case 0:
          x = parseCoordinate(reader);
          break;
        case 1:
          y = parseCoordinate(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new PointF(x * scale, y * scale);
  }

  public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
    // [[x,y], [x,y]]
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    // The loop stops at the first token that is not an inner array. For [[1,2],[3,4]] with scale
    // 2, it yields (2,4) and (6,8).
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      // Enter the point's array
      reader.beginArray();
      // Inside the inner array the peek sees NUMBER, so parseNumberPoint reads x and y and skips
      // the rest without closing the array; the next line closes it.
      PointF point = parsePoint(reader, scale);
      points.add(point);
      // Exit the point's array
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  /**
   * A coordinate can either be a number or an array whose first element is used.
   */
  public static float parseCoordinate(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        float coord = (float) reader.nextDouble();
        return coord;
      case BEGIN_ARRAY:
        reader.beginArray();
        // Only the first element counts: [5,7] gives 5 and the 7 is skipped.
        float coordinate = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return coordinate;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }

  public static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    // For [10,20,0] with scale 0.5, x and y become 5 and 10 and the trailing 0 is skipped.
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();

    return new PointF(x * scale, y * scale);
  }

  /**
   * Reads from an array the caller has already entered. It neither opens nor closes that array.
   */
  public static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.hasNext()) {
      reader.skipValue();
    }

    return new PointF(x * scale, y * scale);
  }

  @ColorInt
  public static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();

    // Components are fractions multiplied by 255 and truncated toward zero, so 0.5 becomes 127.
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);

    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    // Alpha is always 255, so a fourth component, if present, has already been skipped.
    return Color.argb(255, r, g, b);
  }
}
