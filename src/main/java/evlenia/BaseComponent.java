package evlenia;

/** A part known by its tag. */
public abstract class BaseComponent {
    public abstract String getTag();
}
