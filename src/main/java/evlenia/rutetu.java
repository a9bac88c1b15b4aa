package evlenia;

/** kotlinx's CoroutineScope under its obfuscated name. */
public interface rutetu extends kotlinx.coroutines.CoroutineScope {
}
