package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a dialog's configured mode (0: run the action at once, 1: count down, 2: count down, no cancel).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DialogMode {
}
