package evlenia;

import java.io.IOException;

/**
 * A value that can write itself as JSON text.
 */
public interface JsonWritable {
    /**
     * Writes this value as JSON text to out.
     */
    void writeJSONString(Appendable out) throws IOException;
}
