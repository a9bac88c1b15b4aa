package evlenia;

import java.util.Locale;

public interface DisplayableValue extends fl, gl {
    String getDisplayName(gm style, Locale locale);

    int getValue();
}
