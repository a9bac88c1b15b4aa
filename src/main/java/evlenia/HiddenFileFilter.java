package evlenia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * A {@link IOFileFilter} that only accepts hidden files.
 *
 * @see File#isHidden()
 * @see Files#isHidden(Path)
 */
public class HiddenFileFilter extends AbstractFileFilter implements Serializable {

    private static final long serialVersionUID = 8930842316112759062L;

    /**
     * Singleton instance of hidden file filter.
     */
    public static final IOFileFilter HIDDEN = new HiddenFileFilter();

    /**
     * Singleton instance of not-hidden filter.
     */
    public static final IOFileFilter VISIBLE = HIDDEN.negate();

    /**
     * Checks to see if a File is hidden.
     *
     * @param file The {@link File} to check.
     * @return whether the File is hidden or not.
     */
    @Override
    public boolean accept(final File file) {
        return file.isHidden();
    }

    /**
     * Delegates to {@link Files#isHidden(Path)}.
     */
    @Override
    public FileVisitResult accept(final Path path, final BasicFileAttributes attributes) {
        try {
            return toFileVisitResult(Files.isHidden(path), path);
        } catch (final IOException e) {
            return handle(e);
        }
    }

}
