package evlenia;

/** What BrowserApp tells once a screen is created (BrowserApp.setListener). */
public interface AppListener {
    void onEvent();
}
