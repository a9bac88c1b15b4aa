package evlenia;

import java.util.List;

public class SectionData {
    public String title;
    public List<MenuItem2> items;
    public String url;
}
