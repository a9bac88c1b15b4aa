package evlenia;

/** A handle known by its name (NamedHandleHolder keeps the one the app uses). */
public final class NamedHandle {
    public final String name;

    public NamedHandle(String name) {
        this.name = name;
    }

    public static NamedHandle of(String name) {
        return new NamedHandle(name);
    }
}
