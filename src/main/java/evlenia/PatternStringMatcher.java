/*
 * Reports a match only when the whole candidate matches the stored regular expression, which is
 * compiled again on every call.
 */
package evlenia;

public final class PatternStringMatcher implements StringMatcher {

    public final String pattern;

    public PatternStringMatcher(String pattern) {
        super();
        this.pattern = pattern;
    }

    @Override
    public boolean matches(String candidate) {
        return java.util.regex.Pattern.matches(pattern, candidate);
    }
}
