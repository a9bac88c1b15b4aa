/*
 * Contract for registering and unregistering TimedTask callbacks; implementations hold them.
 */
package evlenia;

public interface CallbackRegistry {

    void addCallback(TimedTask cb);

    void removeCallback(TimedTask cb);
}
