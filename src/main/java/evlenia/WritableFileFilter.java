/*
 * Filters files by whether they can be written, for both java.io.File and NIO Path callers, and
 * offers a shared accepting instance plus its negation.
 */
package evlenia;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Accepts files that can be written.
 */
public class WritableFileFilter extends AbstractFileFilter implements Serializable {

    public static final IOFileFilter CAN_WRITE = new WritableFileFilter();

    /**
     * This is built from CAN_WRITE through negate, so it relies on CAN_WRITE being initialized
     * first, which the declaration order ensures.
     */
    public static final IOFileFilter CANNOT_WRITE = CAN_WRITE.negate();

    private static final long serialVersionUID = 5132005214688990379L;

    @Override
    public boolean accept(File file) {
        return file.canWrite();
    }

    @Override
    public FileVisitResult accept(Path file, BasicFileAttributes attributes) {
        return toFileVisitResult(Files.isWritable(file), file);
    }
}
