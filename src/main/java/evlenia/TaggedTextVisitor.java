package evlenia;

/** Receives a TaggedText's parts when it replays itself. */
public interface TaggedTextVisitor {
    void visit(String tag, int count, String text);
}
