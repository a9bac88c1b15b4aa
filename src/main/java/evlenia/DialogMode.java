package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface DialogMode {
    int UNSET = -1;
    int NONE = 0;
    int SINGLE = 1;
    int DOUBLE = 2;
}
