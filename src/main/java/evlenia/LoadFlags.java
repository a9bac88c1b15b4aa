package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoadFlags {
    int NONE = 0;
    int FORCE = 1;
}
