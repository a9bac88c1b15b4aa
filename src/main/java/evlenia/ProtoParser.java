package evlenia;

import java.io.IOException;

public class ProtoParser {
    /**
     * The position in this list is the case number in parse(): 0 is name, 1 is kind, 2 is hd.
     */
    public static final JsonReader2.DecoderHolder NAMES = JsonReader2.DecoderHolder.of(
            "nm", "mm", "hd");

    /**
     * Reads the fields of an object that is already open. Absent fields stay null or false, and
     * unknown names are skipped.
     */
    public static ProtoMessage parse(JsonReader2 JsonReader2) throws IOException {
        String name = null;
        ProtoMessage.Kind kind = null;
        boolean hd = false;

        while (JsonReader2.hasNext()) {
            switch (JsonReader2.selectName(NAMES)) {
                case 0:
                    name = JsonReader2.nextString();
                    break;
                case 1:
                    kind = ProtoMessage.Kind.forId(JsonReader2.nextInt());
                    break;
                case 2:
                    hd = JsonReader2.nextBoolean();
                    break;
                default:
                    JsonReader2.skipName();
                    JsonReader2.skipValue();
            }
        }

        return new ProtoMessage(name, kind, hd);
    }
}
