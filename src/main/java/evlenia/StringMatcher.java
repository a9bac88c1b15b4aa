package evlenia;

/** Tells whether a string is one it matches (PatternStringMatcher: by its pattern). */
public interface StringMatcher {
    boolean matches(String candidate);
}
