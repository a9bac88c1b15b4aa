package evlenia;

/** One of the services AdScheduler holds; nothing reads a member of it (only AdScheduler builds it). */
public final class TabManager {
}
