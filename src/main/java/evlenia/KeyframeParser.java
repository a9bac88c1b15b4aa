/*
 * Reads the "k" value of a JSON property into a list of keyframes, then links them so each
 * keyframe ends where the next one starts. A string value is an expression and yields an empty
 * list with a warning. A number array or a non-array value yields one static keyframe, and an
 * array of objects yields one keyframe per element. KeyframeValueParser.parseValue does the
 * per-keyframe decoding with the caller's ValueReader.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
    public static JsonReader.Options KEY_NAME = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LogSink logSink, float scale, ValueReader<T> valueReader, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        if (reader.peek() == JsonReader.Token.STRING) {
            logSink.warn("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            // Only the "k" key is read; every other key in the property object is skipped whole.
            switch (reader.selectName(KEY_NAME)) {
                case 0:
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray();
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            // For properties in which the static value is an array of numbers.
                            keyframes.add(
                                    KeyframeValueParser.parseValue(
                                            reader, logSink, scale, valueReader, false, multiDimensional));
                        } else {
                            // Otherwise each array element is a keyframe object, parsed with the
                            // animated flag set to true.
                            while (reader.hasNext()) {
                                keyframes.add(
                                        KeyframeValueParser.parseValue(
                                                reader, logSink, scale, valueReader, true, multiDimensional));
                            }
                        }
                        reader.endArray();
                    } else {
                        keyframes.add(
                                KeyframeValueParser.parseValue(
                                        reader, logSink, scale, valueReader, false, multiDimensional));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();

        linkKeyframes(keyframes);

        return keyframes;
    }

    /**
     * Sets the end frame on each keyframe using the next keyframe's start frame.
     */
    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
        // The loop stops one short of the end so that i + 1 stays in range, and a single keyframe
        // never enters it. For example, start frames 0, 10 and 20 give end frames 10 and 20 to the
        // first two keyframes, while the last keeps its own.
        for (int i = 0, size = keyframes.size(); i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            // Only a missing end value is filled from the next keyframe's start value, so explicit
            // end values are kept; a PathKeyframe has initPath called once its end value is set.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).initPath();
                }
            }
        }
        // An empty list has no last keyframe to inspect.
        if (keyframes.isEmpty()) {
            return;
        }
        Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
        // The size check keeps a lone keyframe even when it lacks a start or end value.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            // A last keyframe without values only supplies the previous keyframe's end frame, so drop it.
            keyframes.remove(lastKeyframe);
        }
    }
}
