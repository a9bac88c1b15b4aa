package evlenia;

/** kotlinx's CoroutineScope under another name its callers use. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
