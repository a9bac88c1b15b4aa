package evlenia;

/** The screen a push notification's tap opens (NotificationHelper2): the app's start screen. */
public final class ActivityResolver {
    public static final ActivityResolver instance = new ActivityResolver();

    public static ActivityResolver getInstance() {
        return instance;
    }

    public Class<?> getTargetActivity() {
        return renvavik.LoadingActivity.class;
    }
}
