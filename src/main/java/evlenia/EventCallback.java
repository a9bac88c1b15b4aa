package evlenia;

import android.os.Bundle;
import org.jetbrains.annotations.NotNull;

public interface EventCallback {

    void onEvent(@NotNull String eventName, @brorto Bundle bundle);

}
