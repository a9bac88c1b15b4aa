/*
 * Contract for opening screens identified by a class, with variants for a request code, an
 * argument bundle, clearing the stack first, or replacing the current screen.
 */
package evlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ScreenNavigator {

    void openScreen(@NonNull Class<?> clazz);

    void clearStackAndOpen(@NonNull Class<?> clazz);

    void openScreenForResult(@NonNull Class<?> clazz, int requestCode);

    void openScreenWithArgs(@NonNull Class<?> clazz, @NonNull Bundle bundle);

    void openScreenForResultWithArgs(@NonNull Class<?> clazz, int requestCode, @NonNull Bundle bundle);

    void replaceScreen(@NonNull Class<?> clazz, @NonNull Bundle bundle);

}
