/*
 * Reads one stroke-shape object from a streaming JSON reader and builds a StrokeShape from it. One
 * loop matches each key against a key table by position and sends animated values to
 * AnimatableValueParser, while plain values are read directly and unknown keys are skipped. A
 * nested array of small objects is sorted by each entry's name into either a single stored
 * animation or a list of animations. When no shape was read, a default one is supplied.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentParser {
  /**
   * Keys are matched by position: the index selectName returns is the case number in the switch
   * below, so reordering entries changes which field a value is stored in.
   */
  public static final JsonReader.Options FIELD_TAGS = JsonReader.Options.of("", "", "", "", "", "", "", "", "");
  /**
   * Key table for the entries inside the array handled by case 8: index 0 is the entry's name,
   * index 1 its animation.
   */
  public static final JsonReader.Options SUB_FIELD_TAGS = JsonReader.Options.of("", "");

  public static StrokeShape parse(JsonReader reader, Composition composition) throws IOException {
    String name = null;

    StrokeShape.CapType capType = null;
    StrokeShape.JoinType joinType = null;

    float miterLimit = 0f;


    ShapePathValue shapePath = null;

    GradientColorValue gradientColor = null;
    FloatKeyframeAnimation endOpacity = null;
    FloatKeyframeAnimation lastRotation = null;

    List<FloatKeyframeAnimation> animations = new ArrayList<>();

    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(FIELD_TAGS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          gradientColor = AnimatableValueParser.parseGradient(reader, composition);
          break;
        case 2:
          endOpacity = AnimatableValueParser.parseFloatAnimation(reader, composition);
          break;
        case 3:
          shapePath = AnimatableValueParser.parseShape(reader, composition);
          break;
        case 4:
          // The stored number is one-based: 1 selects the first enum constant, and 0 or a value
          // above the constant count throws ArrayIndexOutOfBoundsException.
          capType = StrokeShape.CapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = StrokeShape.JoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            FloatKeyframeAnimation anim = null;
            reader.beginObject();
            while(reader.hasNext()){
              switch (reader.selectName(SUB_FIELD_TAGS)){
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  anim = AnimatableValueParser.parseFloatAnimation(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // If an entry has no name key, n stays null, and a switch on a null String throws
            // NullPointerException. Names other than the three listed are dropped, and a later "o"
            // entry replaces an earlier one.
            switch (n){
              case "o":
                lastRotation = anim;
                break;
              case "d":
              case "g":
                composition.markUsed(true);
                animations.add(anim);
                break;
            }
          }
          reader.endArray();
          // Checked only after the whole array is read, so a list of exactly one entry [a] becomes
          // [a, a]; zero, two or more entries are left as read.
          if (animations.size() == 1) {
            // A single value is used twice.
            animations.add(animations.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }
    // Without a shape key, the path falls back to a single keyframe built from the value 100.
    if(shapePath == null){
      shapePath = new ShapePathValue(
          Collections.singletonList(new Keyframe<>(100)));
    }

    return new StrokeShape(name, lastRotation, animations, gradientColor, shapePath, endOpacity, capType, joinType, miterLimit,
        hidden);
  }
}
