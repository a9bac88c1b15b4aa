package evlenia;

/**
 * The package broadcasts (with a data scheme) AppManager registers for; handled like the others.
 */
public class SchemeEventReceiver extends SystemEventReceiver {
}
