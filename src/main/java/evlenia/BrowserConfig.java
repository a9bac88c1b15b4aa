/*
 * Exposes the AppManager singleton under a second name and holds nine key strings, each produced
 * by StringDecoder.decode when the class is first loaded.
 */
package evlenia;

public class BrowserConfig
{
    // The config/router, which the callers reach under this name too
    public static AppManager getInstance() {
        // Delegates, so both accessors hand back the same AppManager object.
        return AppManager.getInstance();
    }

    // Chaves decodificadas ao carregar a classe.
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the other eight keys this one is not final, so other code may reassign it after class
     * loading.
     */
    public static String KEY_NINE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
