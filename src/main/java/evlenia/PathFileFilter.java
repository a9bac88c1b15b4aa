package evlenia;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;

/**
 * Filter matching a single {@link Path}.
 */
public class PathFileFilter extends AbstractFileFilter {

    public final Path path;

    /**
     * Constructs a new instance for the given path.
     *
     * @param path
     *            the path to select.
     */
    public PathFileFilter(final Path path) {
        this.path = path;
    }

    @Override
    public boolean accept(final File file) {
        return Objects.equals(path, file.toPath());
    }

    @Override
    public FileVisitResult accept(final Path t, final BasicFileAttributes attributes) {
        return toFileVisitResult(Objects.equals(path, t), t);
    }

}
