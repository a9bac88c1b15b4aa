/*
 * Keeps seven integer settings in public fields that mirror values in the preference store reached
 * through Prefs with BrowserApp.appContext. Each getter reads its key from the store, overwrites
 * the field with the result and returns it, so a field holds whatever was last read or written.
 * Each setter updates the field and writes the same value back under its key. The read defaults
 * are 0 except for selectedIndex (-1) and timeout (300), which match the field initialisers, so
 * the fields start with the values a getter falls back to.
 */
package evlenia;

public class BrowserSettings3 {
    public static final String DECODED_TEXT = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Starts at -1, the same fallback getSelectedIndex passes to Prefs, rather than 0 like most of
     * the other fields.
     */
    public int selectedIndex = -1;
    public int mode = 0;
    /**
     * Starts at 300, matching the default getTimeout passes to Prefs.
     */
    public int timeout = 300;
    public int zoom = 0;
    public int scrollPosition = 0;
    public int retries = 0;
    public int delay = 0;

    public int getZoom() {
        // The cast converts the result of Prefs.getValue to int before it is cached in the field,
        // and the cached value is then returned.
        zoom = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0);
        return zoom;
    }

    public int getMode() {
        mode = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0);
        return mode;
    }

    public int getRetries() {
        retries = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0);
        return retries;
    }

    public int getDelay() {
        delay = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0);
        return delay;
    }

    public int getScrollPosition() {
        scrollPosition = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0);
        return scrollPosition;
    }

    public int getSelectedIndex() {
        // A fallback of -1 rather than 0 lets a stored index of 0 be told apart from no stored
        // value.
        selectedIndex = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{}, new byte[]{}), -1);
        return selectedIndex;
    }

    public int getTimeout() {
        timeout = (int) Prefs.getValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{}, new byte[]{}), 300);
        return timeout;
    }


    public void setSelectedIndex(int index) {
        // The field is updated before the store, so the in-memory value changes even if putValue
        // then throws.
        selectedIndex = index;
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), index);
    }

    public void setScrollPosition(int scroll) {
        scrollPosition = scroll;
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), scroll);
    }

    public void setDelay(int delay) {
        // Unlike the other setters, this one writes the store before the field, so if putValue
        // throws, the field keeps its old delay.
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), delay);
        this.delay = delay;
    }

    public void setRetries(int retries) {
        this.retries = retries;
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), retries);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{}, new byte[]{}), timeout);
    }

    public void setMode(int mode) {
        this.mode = mode;
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{}, new byte[]{}), mode);
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        Prefs.putValue(BrowserApp.appContext,   StringDecoder.decode(
                new byte[]{},
                new byte[]{}), zoom);
    }
}
