package evlenia;

/** ServiceLocator's network service (NetworkFactory hands out INSTANCE). */
public final class CallbackSender {
    public static final CallbackSender INSTANCE = new CallbackSender();
}
