package evlenia;

/** A listener slot of the persistent notification (NotificationCenter.callback); nothing calls it. */
public interface NotifyCallback {
}
