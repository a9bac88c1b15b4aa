package evlenia;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;

/**
 * Base of the file filters: each accept form falls back on the other one.
 */
public abstract class AbstractFileFilter implements IOFileFilter {

    static FileVisitResult toFileVisitResult(boolean accept, Path path) {
        return accept ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
    }

    protected FileVisitResult handle(Throwable t) {
        return FileVisitResult.TERMINATE;
    }

    @Override
    public boolean accept(File file) {
        return accept(file.getParentFile(), file.getName());
    }

    @Override
    public boolean accept(File dir, String name) {
        return accept(new File(dir, name));
    }
}
