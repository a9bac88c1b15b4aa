/*
 * Registers handlers for the four file-tree visiting events: before a directory, after a
 * directory, on each file, and on a failed file visit. Each handler takes the path and either the
 * file attributes or the IOException, and returns a FileVisitResult.
 */
package evlenia;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import kotlin.jvm.functions.Function2;

@Since(version = "1.7")
@JavaApiMarker
public interface FileVisitHandlers {
    void onPostVisitDirectory(@NeverNull Function2<? super Path, ? super IOException, ? extends FileVisitResult> fileVisitFunction);

    void onPreVisitDirectory(@NeverNull Function2<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> fileVisitFunction);

    void onVisitFile(@NeverNull Function2<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> fileVisitFunction);

    void onVisitFileFailed(@NeverNull Function2<? super Path, ? super IOException, ? extends FileVisitResult> fileVisitFunction);
}
