package evlenia;

import java.util.HashMap;

public class LinkInfo {

    public HashMap<String, String> attributes;
    public String url;
    public String label;


    public int priority;

    public LinkInfo(HashMap<String, String> attributes, String label, int priority, String url, short urlLength) {
        this.attributes = attributes;
        this.label = label;
        this.priority = priority;
        this.url = url;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
