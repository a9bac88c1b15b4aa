/*
 * Reads one JSON object with a single forward pass over its keys and builds an rtrbrbrre from the
 * values found. Each key is matched against GRADIENT_NAMES by index, and the switch case with that
 * index parses the value, mostly through KeyframeParsers. Unmatched keys are skipped with their
 * values, so key order and unknown keys do not break parsing. Any field never seen keeps its
 * default: null for most objects, 0 for the highlight angle, false for hidden, and an empty dash
 * list. Opacity is the one exception and gets a constant default before construction. Dash entries
 * also set a flag on the shared Composition, so that object is changed as a side effect of
 * parsing.
 */
package evlenia;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradientParser {

	/**
	 * The position of each name here is the case number it selects in parse, so reordering entries
	 * changes which value goes to which field.
	 */
	public static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of(
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""
	);
	public static final JsonReader.Options COLOR_NAMES = JsonReader.Options.of(
			"",
			""
	);
	public static final JsonReader.Options ENTRY_NAMES = JsonReader.Options.of(
			"",
			""
	);

	public static rtrbrbrre parse(
			JsonReader reader,
			Composition composition) throws IOException {
		String name = null;
		wburro gradientType = null;
		GradientColors gradientColors = null;
		wsorwro opacity = null;
		wrsrro startPoint = null;
		wrsrro endPoint = null;
		oob highlightLength = null;
		float highlightAngle = 0.0F;
		ShapeEnums.CapType capType = null;
		ShapeEnums.JoinType joinType = null;

		boolean hidden = false;
		oob color = null;
		List<oob> lineDashPattern = new ArrayList<>();

		while (reader.hasNext()) {
			switch (reader.selectName(GRADIENT_NAMES)) {
				case 0:
					name = reader.nextString();
					break;

				case 1:
					// Stays -1 when the colors key comes before the count key, and -1 is then what
					// parseGradientColors receives.
					int points = -1;
					reader.beginObject();

					while (reader.hasNext()) {
						switch (reader.selectName(COLOR_NAMES)) {
							case 0:
								points = reader.nextInt();
								break;
							case 1:
								gradientColors = KeyframeParsers.parseGradientColors(reader, composition, points);
								break;
							default:
								reader.skipName();
								reader.skipValue();
						}
					}

					reader.endObject();
					break;

				case 2:
					opacity = KeyframeParsers.parseOpacity(reader, composition);
					break;

				case 3:
					// Only the value 1 gives LINEAR; every other integer, including 0, gives
					// RADIAL.
					gradientType = reader.nextInt() == 1 ? wburro.LINEAR : wburro.RADIAL;
					break;

				case 4:
					startPoint = KeyframeParsers.parseAnimatableValue(reader, composition);
					break;

				case 5:
					endPoint = KeyframeParsers.parseAnimatableValue(reader, composition);
					break;

				case 6:
					highlightLength = KeyframeParsers.parseFloatKeyframes(reader, composition);
					break;

				case 7:
					// The stored value is one-based: 1 picks the first CapType, and 0 or a value
					// past the last constant throws ArrayIndexOutOfBoundsException. The same rule
					// applies to JoinType below.
					capType = ShapeEnums.CapType.values()[reader.nextInt() - 1];
					break;

				case 8:
					joinType = ShapeEnums.JoinType.values()[reader.nextInt() - 1];
					break;

				case 9:
					highlightAngle = (float) reader.nextDouble();
					break;

				case 10:
					hidden = reader.nextBoolean();
					break;

				case 11:
					reader.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						String nm = null;
						oob animation = null;
						while (reader.hasNext()) {
							switch (reader.selectName(ENTRY_NAMES)) {
								case 0:
									nm = reader.nextString();
									break;
								case 1:
									animation = KeyframeParsers.parseFloatKeyframes(reader, composition);
									break;
								default:
									reader.skipName();
									reader.skipValue();
							}
						}
						reader.endObject();
						// An entry object with no name key leaves nm null, and this call then
						// throws NullPointerException; entries whose name matches neither branch
						// are dropped.
						if (nm.equals("")) {
							color = animation;
						} else if (nm.equals("") || nm.equals("")) {
							composition.setHasDashPattern(true);
							lineDashPattern.add(animation);
						}
					}

					reader.endArray();

					// A single dash entry is used for both the dash and the gap.
					if (lineDashPattern.size() == 1) {
						lineDashPattern.add(lineDashPattern.get(0));
					}

					break;

				default:
					reader.skipName();
					reader.skipValue();
			}
		}
		if (opacity == null){
			// With no opacity key, a single constant keyframe of 100 is used.
			opacity = new wsorwro(Collections.singletonList(new oweboee<>(100)));
		}
		return new rtrbrbrre(name, gradientType, gradientColors, opacity, startPoint, endPoint, highlightLength, capType, joinType, highlightAngle, lineDashPattern, color, hidden);
	}
}
