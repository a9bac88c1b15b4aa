/*
 * Declares ways to start a target activity class from a given activity: plainly, with a Bundle of
 * extras, for a result tagged by a request code with or without extras, or in the variant named
 * for finishing the caller.
 */
package evlenia;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface Navigator {
    void launch(@NonNull Activity activity, @NonNull Class<?> targetClass);
    void launchAndFinish(@NonNull Activity activity, @NonNull Class<?> targetClass);
    void launchWithExtras(@NonNull Activity activity, @NonNull Class<?> targetClass, @NonNull Bundle extras);
    void launchForResult(@NonNull Activity activity, @NonNull Class<?> targetClass, int requestCode);
    void launchForResultWithExtras(@NonNull Activity activity, @NonNull Class<?> targetClass, int requestCode, @NonNull Bundle extras);
}
