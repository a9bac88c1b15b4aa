package evlenia;

import org.jetbrains.annotations.NotNull;

/**
 * Provides a target class.
 */
public interface TargetClassProvider extends PropertyOwner {
    /**
     * Returns the target class.
     *
     * @return Target class
     */
    @NotNull
    Class<?> getTargetClass();
}
