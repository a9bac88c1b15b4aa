package evlenia;

/** Hands ResultMerger the resolver that sorts its records into folders. */
public final class ResultTracker {

    public ResultResolver createResolver() {
        return new ResultResolver();
    }
}
