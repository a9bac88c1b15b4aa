/*
 * Holds a tag, count and text; replayTo passes all three, in that order, to a TaggedTextVisitor.
 */
package evlenia;

public class TaggedText {
    public int count;
    public String tag;
    public String text;

    public TaggedText(String str, int i, String str2) {
        this.tag = str;
        this.count = i;
        this.text = str2;
    }

    public void replayTo(TaggedTextVisitor visitor) {
        visitor.visit(this.tag, this.count, this.text);
    }
}
