/*
 * Accepts files that the running process may execute. File.canExecute checks a File and
 * Files.isExecutable checks a Path. CAN_EXECUTE is a shared instance and CANNOT_EXECUTE is its
 * negation.
 */
package evlenia;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * This filter determines whether a file can be executed.
 *
 * @see java.io.File#canExecute()
 */
public class FileExecutableFilter extends AbstractFileFilter implements Serializable {

    private static final long serialVersionUID = 3179904805251622989L;

    public static final IOFileFilter CAN_EXECUTE = new FileExecutableFilter();

    public static final IOFileFilter CANNOT_EXECUTE = CAN_EXECUTE.negate();

    @Override
    public boolean accept(final File file) {
        return file.canExecute();
    }

    @Override
    public FileVisitResult accept(final Path path, final BasicFileAttributes attributes) {
        // The boolean is turned into a FileVisitResult by toFileVisitResult.
        return toFileVisitResult(Files.isExecutable(path), path);
    }

}
