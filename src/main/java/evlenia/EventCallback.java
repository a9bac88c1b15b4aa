package evlenia;

import android.os.Bundle;

public interface EventCallback {

    void onEvent(@eterosb String eventName, @brorto Bundle bundle);

}
