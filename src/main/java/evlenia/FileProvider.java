/*
 * Supplies a File, declared by its annotation never to be null.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileProvider {
    @NonNull
    File getFile();
}
