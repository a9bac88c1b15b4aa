/*
 * Combines FileFilter and FilenameFilter, and adds a Path overload built on accept(File). negate
 * wraps this filter and inverts all three methods, so the Path result is inverted as well.
 */
package evlenia;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * A filter of java.io files and java.nio paths.
 */
public interface IOFileFilter extends FileFilter, FilenameFilter {

    @Override
    boolean accept(File file);

    @Override
    boolean accept(File dir, String name);

    default FileVisitResult accept(Path path, BasicFileAttributes attributes) {
        // A rejected path returns TERMINATE, which ends a whole file walk rather than skipping one
        // entry; the attributes are ignored.
        return accept(path.toFile()) ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
    }

    /**
     * A filter that accepts what this one rejects.
     */
    default IOFileFilter negate() {
        // Captured so that the anonymous class calls the outer filter and not itself.
        IOFileFilter filter = this;
        return new IOFileFilter() {
            @Override
            public boolean accept(File file) {
                return !filter.accept(file);
            }

            @Override
            public boolean accept(File dir, String name) {
                return !filter.accept(dir, name);
            }

            @Override
            public FileVisitResult accept(Path path, BasicFileAttributes attributes) {
                // Only CONTINUE becomes TERMINATE. Any other result, such as SKIP_SUBTREE from an
                // overriding filter, becomes CONTINUE.
                return filter.accept(path, attributes) == FileVisitResult.CONTINUE ? FileVisitResult.TERMINATE : FileVisitResult.CONTINUE;
            }
        };
    }
}
