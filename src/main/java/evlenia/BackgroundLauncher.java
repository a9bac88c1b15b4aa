package evlenia;

/**
 * Keeps the start-up message (the keep-alive settings) that AppBootstrap launches with.
 */
public final class BackgroundLauncher {
    public static String lastMessage;

    public static void launchMessage(String message) {
        lastMessage = message;
    }
}
