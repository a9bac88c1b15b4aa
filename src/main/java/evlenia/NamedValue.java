package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NamedValue {
    @ExposedField
    @NonNull
    public final String name;

    public NamedValue(@NonNull String name) {
        this.name = name;
    }

    @Override
    @NonNull
    public String toString() {
        return "<" + this.name + ">";
    }

    // Returns null when given this marker itself, otherwise the value cast to T.
    public final <T> T castIfNotSelf(@Nullable Object obj) {
        return obj == this ? null : (T) obj;
    }
}
