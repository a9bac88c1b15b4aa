/*
 * Single-method callback that receives an Emitter and may throw any exception.
 */
package evlenia;

public interface EmitterSubscriber<T> {
    void subscribe(@CheckResult2 Emitter emitter) throws Exception;
}
