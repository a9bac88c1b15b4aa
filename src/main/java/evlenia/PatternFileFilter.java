/*
 * File filter that accepts names or paths matching a regular expression in full, as
 * Matcher.matches requires, not just as a substring. Every constructor rejects a null pattern with
 * IllegalArgumentException, and the string forms compile the pattern once at construction.
 */
package evlenia;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.regex.Pattern;

public class PatternFileFilter extends AbstractFileFilter implements Serializable {
    private static final long serialVersionUID = 4269646126155225062L;
    private final Pattern pattern;

    public PatternFileFilter(Pattern pattern) {
        if (pattern == null) {
            throw new IllegalArgumentException("Pattern is missing");
        }
        this.pattern = pattern;
    }

    public PatternFileFilter(String pattern) {
        if (pattern == null) {
            throw new IllegalArgumentException("Pattern is missing");
        }
        this.pattern = Pattern.compile(pattern);
    }

    public PatternFileFilter(String pattern, int flags) {
        if (pattern == null) {
            throw new IllegalArgumentException("Pattern is missing");
        }
        this.pattern = Pattern.compile(pattern, flags);
    }

    public PatternFileFilter(String pattern, IOCase caseSensitivity) {
        if (pattern == null) {
            throw new IllegalArgumentException("Pattern is missing");
        }
        int flags = 0;
        // A null IOCase means case-sensitive matching; only an IOCase that is not case-sensitive
        // adds CASE_INSENSITIVE.
        if (caseSensitivity != null && !caseSensitivity.isCaseSensitive()) {
            flags = Pattern.CASE_INSENSITIVE;
        }
        this.pattern = Pattern.compile(pattern, flags);
    }

    @Override
    public boolean accept(File file, String s) {
        // Only the name argument is tested, never the directory: with the pattern .*\.txt the name
        // a.txt passes and a.txt.bak does not.
        return pattern.matcher(s).matches();
    }

    @Override
    public FileVisitResult accept(Path file, BasicFileAttributes attributes) {
        // Here the whole path string is matched, directories included, so a name-only pattern like
        // a\.txt fails for dir/a.txt.
        return toFileVisitResult(pattern.matcher(file.toString()).matches(), file);
    }
}
