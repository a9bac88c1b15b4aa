package evlenia;

import java.util.ArrayList;
import java.util.List;

/** One menu item of the browser's menu config (ConfigParser.parseSection); MenuItem2.java is another class. */
public class ConfigMenuItem {
    public String key = "";
    public String name;
    public String icon;
    public String hint;
    public int order;
    public String groupName;
    public List<ConfigOption> classes = new ArrayList<>();
}
