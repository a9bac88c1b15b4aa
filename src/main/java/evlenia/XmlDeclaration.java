package evlenia;

import java.io.IOException;

/**
 * An XML Declaration.
 */
public class XmlDeclaration extends LeafNode {
    public final boolean bang;

    /**
     * Create a new XML declaration
     * @param name of declaration
     * @param bang true to render as {@code <! ...!>}, false to render as {@code <? ... ?>}
     */
    public XmlDeclaration(String name, boolean bang) {
        Validate.notNull(name);
        value = name;
        this.bang = bang;
    }

    @Override
    public String nodeName() {
        return "#declaration";
    }

    /**
     * Get the name of this declaration.
     * @return name of this declaration
     */
    public String getDeclaration() {
        return getCoreValue();
    }

    /**
     * Get the unencoded XML declaration.
     * @return XML declaration
     */
    public String render() {
        final StringBuilder sb = TextUtils2.acquireBuilder();
        try {
            appendAttributes(sb, (new Document.OutputSettings()));
        } catch (IOException exception) {
            throw new UncheckedException(exception);
        }
        return TextUtils2.releaseBuilder(sb).trim();
    }

    @Override
    public void appendHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append("<").append(bang ? "!" : "?").append(getCoreValue());
        appendAttributes(accum, out);
        accum.append(bang ? "!" : "?").append(">");
    }

    @Override
    public void appendTail(Appendable accum, int depth, Document.OutputSettings out) {
        // no-op
    }

    public final void appendAttributes(Appendable accum, Document.OutputSettings out) throws IOException {
        for (Attribute attribute : attributes()) {
            String key = attribute.getKey();
            if (!key.equals(nodeName())) // skips the attribute keyed by the node name
            {
                accum.append(' ');
                attribute.appendHtml(accum, out);
            }
        }
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public XmlDeclaration clone() {
        return (XmlDeclaration) super.clone();
    }
}
