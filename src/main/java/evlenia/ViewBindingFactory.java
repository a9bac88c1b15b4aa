/*
 * Creates a new Timestamp3 on every call to create.
 */
package evlenia;

import androidx.annotation.NonNull;

public class ViewBindingFactory {
    @NonNull
    public Timestamp3 create() {
        return new Timestamp3();
    }
}
