package evlenia;

import java.util.Map;

/**
 * One hint word or site of the browser's word config (ConfigParser.parseWordList); WordItem.java is another class.
 * applyTag sets position to the word's weight for the tag, -1 when the word has none (filterWords keeps position >= 0).
 */
public class ConfigWord {
    public String key;
    public int level;
    public String title;
    public int type;
    public String prefixedValue;
    public String plainValue;
    public String icon;
    public Map<String, Integer> tagWeights;
    public String extra;
    public int position = -1;

    public void applyTag(String tag) {
        Integer weight = tagWeights == null ? null : tagWeights.get(tag);
        position = weight == null ? -1 : weight;
    }
}
