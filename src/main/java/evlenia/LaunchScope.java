package evlenia;

/** kotlinx's CoroutineScope under another name its callers use. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
