package evlenia;

import java.io.IOException;

public interface ValueReader<V> {
    V read(final JsonReader2 reader, final float density) throws IOException;
}
