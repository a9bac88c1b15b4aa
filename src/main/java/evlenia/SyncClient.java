package evlenia;

/**
 * Class with no members beyond the implicit no-argument constructor.
 */
public class SyncClient {
}
