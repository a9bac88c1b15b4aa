package evlenia;

/** A home-screen weather widget; the type tells its tap broadcasts from the other widget's. */
public interface WidgetType {
    int getType();
}
