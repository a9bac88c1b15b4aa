/*
 * Creates a StringBuilder that already holds the given text; a null argument appends "null".
 */
package evlenia;

public final class StringBuilderUtils {
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
