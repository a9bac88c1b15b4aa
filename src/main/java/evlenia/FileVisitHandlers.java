package evlenia;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

@Since(version = "1.7")
@JavaApiMarker
public interface FileVisitHandlers {
    void onPostVisitDirectory(@NeverNull FileVisitFunction<? super Path, ? super IOException, ? extends FileVisitResult> fileVisitFunction);

    void onPreVisitDirectory(@NeverNull FileVisitFunction<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> fileVisitFunction);

    void onVisitFile(@NeverNull FileVisitFunction<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> fileVisitFunction);

    void onVisitFileFailed(@NeverNull FileVisitFunction<? super Path, ? super IOException, ? extends FileVisitResult> fileVisitFunction);
}
