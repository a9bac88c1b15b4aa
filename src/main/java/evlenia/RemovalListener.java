package evlenia;

/**
 * A listener registered for notification when an entry is removed.
 */
@KeepApi
@ElementTypesAreNonnullByDefault
public interface RemovalListener<K, V>  {
  /** Notifies the listener that a removal occurred. */
  void onRemoval(RemovalNotification<K, V> notification);
}
