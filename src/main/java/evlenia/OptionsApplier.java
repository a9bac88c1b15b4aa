package evlenia;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Applies options to the given Glide builder.
 */
@Deprecated
public interface OptionsApplier {
    void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);
}
