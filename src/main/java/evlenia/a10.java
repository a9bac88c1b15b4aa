package evlenia;

/** Kotlin's UIntRange under its obfuscated name: the unsigned ints from first to last, both included. */
public final class a10 {
    public final int first;
    public final int last;

    public a10(int first, int last, ConstructorMarker marker) {
        this.first = first;
        this.last = last;
    }
}
