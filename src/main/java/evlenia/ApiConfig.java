package evlenia;

/** The chat (summary) endpoint: a setting, pointed elsewhere by tests. */
public final class ApiConfig {
    public static String chatUrl = "https://api.example/chat";

    public static String getChatUrl() {
        return chatUrl;
    }
}
