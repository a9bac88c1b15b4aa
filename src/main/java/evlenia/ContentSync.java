package evlenia;

/** ServiceLocator's wizard service (WizardFactory hands out instance). */
public final class ContentSync {
    public static final ContentSync instance = new ContentSync();
}
