package evlenia;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonReaderAccess {
    public static JsonReaderAccess INSTANCE;

    /**
     * Turns the name the reader is positioned at into a value.
     */
    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
