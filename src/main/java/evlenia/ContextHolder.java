/*
 * Exposes the coroutine context that an implementer's coroutines run in.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

public interface ContextHolder {
	@NotNull
	public CoroutineContext getCoroutineContext();
}
