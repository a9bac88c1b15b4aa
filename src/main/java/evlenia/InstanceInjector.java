/*
 * Contract for injecting members into an already created instance of T.
 */
package evlenia;

public interface InstanceInjector<T> {

  void injectMembers(T instance);
}
