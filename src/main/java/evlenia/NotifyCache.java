package evlenia;

/** The persistent notification's cache slot (NotificationCenter.cache): nothing is kept in it yet. */
public class NotifyCache {
}
