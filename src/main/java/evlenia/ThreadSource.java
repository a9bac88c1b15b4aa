package evlenia;

/** Something that runs on one thread and can name it (ThreadWrapper hands back the thread it wraps). */
public abstract class ThreadSource {
    @Nullable
    public abstract Thread getThread();
}
