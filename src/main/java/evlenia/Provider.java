/*
 * Declares a source that delivers its value asynchronously as a Google Play services Task.
 */
package evlenia;

import com.google.android.gms.tasks.Task;

public interface Provider<T> {
    Task<T> get();
}
