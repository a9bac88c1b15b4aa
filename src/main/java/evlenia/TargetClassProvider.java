package evlenia;

/**
 * Provides a target class.
 */
public interface TargetClassProvider extends PropertyOwner {
    /**
     * Returns the target class.
     *
     * @return Target class
     */
    @eterosb
    Class<?> getTargetClass();
}
