package evlenia;

/** One class option of a menu item of the browser's menu config (ConfigParser.parseSection). */
public class ConfigOption {
    public String key;
    public String title;
    public String value;
    public int order;
    public int checked;
}
