package evlenia;

/** Chart drawing styles: the form a legend line (StrokeStyle) is drawn in. */
public final class Styles {
    public enum LineStyle {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }
}
