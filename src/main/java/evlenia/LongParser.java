/*
 * Parses text as a long and returns zero rather than throwing when the text is null or malformed.
 */
package evlenia;

public final class LongParser {

    public static final long parseLongOrZero(@NonNullValue String toParse) {
        long value = 0L;
        try {
            value = Long.parseLong(toParse);
        } catch (Exception e){
            // ignore
        }
        return value;
    }
}
