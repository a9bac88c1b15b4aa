package evlenia;

import java.util.List;

/** A style made of slice styles (ViewStyle sets them). */
public class BaseStyle {
    public List<SliceStyle> entries;
}
