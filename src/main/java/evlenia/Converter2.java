/*
 * Turns a non-null AdResponse into a non-null AdResult.
 */
package evlenia;

import androidx.annotation.NonNull;

public interface Converter2 {
    @NonNull
    AdResult convert(@NonNull AdResponse response);
}
