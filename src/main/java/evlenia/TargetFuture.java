/*
 * Combines a Future result with the Target2 contract for the same type R.
 */
package evlenia;

import java.util.concurrent.Future;

public interface TargetFuture<R> extends Future<R>, Target2<R> {
}
