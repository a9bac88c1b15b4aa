package evlenia;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;

import java.util.Locale;

public final class StringMatchUtil {

    /**
     * Returns an integer indicating the number of characters that are the same
     * and in the same position for the given two strings.
     * Returns 0 if there are no matches or if either of the strings is null,
     * does not throw an exception otherwise.
     *
     * @param string1 The first string.
     * @param string2 The second string.
     * @return The number of matching characters.
     */
    public static int countMatchingChars(String string1, String string2) {
        if (null == string1 || null == string2) return 0;
        int length = Math.min(string1.length(), string2.length());
        int matches = 0;
        for (int i = 0; i < length; i++) {
            if (string1.charAt(i) == string2.charAt(i)) matches++;
        }
        return matches;
    }

    /**
     * Keeps only the letters in the given string and converts them to upper case.
     *
     * @param inputString The string to be trimmed.
     * @return The letters of the string in upper case.
     */
    public static String keepLettersUpper(String inputString) {
        if (null == inputString || inputString.length() == 0) return inputString;
        int length = inputString.length();
        char[] tempChars = new char[length];
        int tempCharsIndex = 0;
        for (int i = 0; i < length; i++) {
            if (Character.isLetter(inputString.charAt(i))) {
                tempChars[tempCharsIndex] = inputString.charAt(i);
                tempCharsIndex++;
            }
        }
        if (tempCharsIndex == length) {
            return inputString.toUpperCase(Locale.ENGLISH);
        }
        return new String(tempChars, 0, tempCharsIndex).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Encodes both strings with the given encoder and counts the matching characters.
     *
     * @param encoder            The underlying encoder to be used.
     * @param preprocessedInput  To be passed to the encoder.
     * @param preprocessedTarget To be passed to the encoder.
     * @return matching characters under the given encoder.
     * @throws EncoderException If the given encoder fails.
     */
    public static int countMatchingFields(StringEncoder encoder, String preprocessedInput,
                                          String preprocessedTarget) throws EncoderException {
        String input = encoder.encode(preprocessedInput);
        String target = encoder.encode(preprocessedTarget);
        return countMatchingChars(input, target);
    }

}
