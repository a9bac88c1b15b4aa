/*
 * Pairs a T-to-T encode step with an E-to-E decode step that may throw IOException; both accept
 * and return null.
 */
package evlenia;

import java.io.IOException;

public interface Codec<E, T> {
    @MaybeNull
    T encode(@MaybeNull T element);

    @MaybeNull
    E decode(@MaybeNull E element) throws IOException;
}
