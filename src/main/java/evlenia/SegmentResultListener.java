/*
 * Joins the kotlinx.coroutines SelectInstance and Waiter interfaces in one type and adds no
 * members.
 */
package evlenia;

import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.selects.SelectInstance;

public interface SegmentResultListener<R> extends SelectInstance<R>, Waiter {
}
