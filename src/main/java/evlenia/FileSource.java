/*
 * Kotlin file-system exception built from a required file, an optional second file and an optional
 * reason. The mask constructor swaps either optional argument for null.
 */
package evlenia;

import kotlin.io.FileSystemException;

import java.io.File;

public final class FileSource extends FileSystemException {

    // mask bit 2 drops file2, bit 4 drops str
    public FileSource(File file, File file2, String str, int mask, ConstructorMarker marker) {
        this(file, (mask & 2) != 0 ? null : file2, (mask & 4) != 0 ? null : str);
    }

    public FileSource(@NotNull File file, @Nullable File file2, @Nullable String str) {
        super(file, file2, str);
        IntrinsicsKt.checkNotNullSafe(file, "file");
    }

}
