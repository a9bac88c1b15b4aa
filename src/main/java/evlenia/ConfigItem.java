package evlenia;

/** One link of the browser's link config (ConfigParser.parseEntries / parseEntryList). */
public class ConfigItem {
    public String title;
    public String key;
    public String url;
    public String icon;
    public String subtitle;
    public int deepColor;
    public int order;
    public int flag;
    public int topScreen;
    public int type;
    public int extra;
    public int priority;
}
