/*
 * Accepts only regular files, rejecting directories, in both the File-based and the Path-based
 * filter method. INSTANCE is a shared instance without state, and FILE is an alias that points to
 * the same object.
 */
package evlenia;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

public class FileOnlyFilter extends AbstractFileFilter implements Serializable {
    private static final long serialVersionUID = 5345244090827540862L;
    public static final IOFileFilter INSTANCE = new FileOnlyFilter();
    @Deprecated
    public static final IOFileFilter FILE = INSTANCE;

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }


    @Override
    public FileVisitResult accept(Path path, BasicFileAttributes basicFileAttributes) {
        // Files.isRegularFile follows symbolic links by default, and its boolean is handed to
        // toFileVisitResult together with the path.
        return toFileVisitResult(Files.isRegularFile(path), path);
    }
}
