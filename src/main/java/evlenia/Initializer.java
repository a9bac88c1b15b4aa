/*
 * A zero-argument function used by AppScope's lazy holder; each call to invoke builds a fresh
 * AppScope.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

public final class Initializer extends Lambda<AppScope> implements Function0<AppScope> {

    public static final Initializer INSTANCE = new Initializer();

    public Initializer() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    @NonNull
    public final AppScope invoke() {
        return new AppScope(null);
    }
}
