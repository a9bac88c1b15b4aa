/*
 * Orders arbitrary objects by the Comparable keys that an Apache Commons Codec Encoder produces
 * for them.
 */
package evlenia;

import org.apache.commons.codec.Encoder;
import org.apache.commons.codec.EncoderException;

import java.util.Comparator;

public class KeyComparator implements Comparator {
    public final Encoder keyExtractor;

    /**
     * Leaves keyExtractor null, so compare would throw NullPointerException.
     */
    @Deprecated
    public KeyComparator() {
        keyExtractor = null;
    }

    public KeyComparator(Encoder keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public int compare(Object first, Object second) {
        int result = 0;
        try {
            // The encoded values must be mutually Comparable, or a ClassCastException escapes.
            // Only EncoderException is caught, and it yields 0.
            Comparable firstKey = (Comparable) this.keyExtractor.encode(first);
            Comparable secondKey = (Comparable) this.keyExtractor.encode(second);
            result = firstKey.compareTo(secondKey);
        } catch (EncoderException e) {
            // values that cannot be encoded compare as equal
        }
        return result;
    }
}
