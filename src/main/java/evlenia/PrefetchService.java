package evlenia;

/** The ad prefetch cache as a service (PrefetchManager2). */
public interface PrefetchService {
}
