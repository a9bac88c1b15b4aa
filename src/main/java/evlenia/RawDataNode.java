package evlenia;

import java.io.IOException;

/**
 *  数据节点.
 */
public class RawDataNode extends ValueNode {

    /**
     * Create a new data node.
     *
     * @param sWholeData data
     */
    public RawDataNode(String sWholeData) {
        nodeValue = sWholeData;
    }

    /**
     * Normalizes the data before storing it, whereas the constructor stores its argument as given.
     */
    public static RawDataNode create(String data, String baseUri) {
        String content = TextNormalizer.normalize(data);
        return new RawDataNode(content);
    }

    @Override
    public String getNodeName() {
        return "#data";
    }

    /**
     * Get the data contents of this node.
     * @return data
     */
    public String getWholeData() {
        return coreValue();
    }

    /**
     * Set the data contents of this node.
     * @param data data
     * @return this, for chaining
     */
    public RawDataNode setWholeData(String data) {
        setCoreValue(data);
        return this;
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, HtmlDocument.OutputSettings out) throws IOException {
        // Writes the stored data verbatim, with no escaping. Nothing is written after it, since
        // the tail is empty.
        accum.append(getWholeData());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, HtmlDocument.OutputSettings out) {}

    @Override
    public String toString() {
        // Gives the same text as the HTML output.
        return outerHtml();
    }

    @Override
    public RawDataNode clone() {
        return (RawDataNode) super.clone();
    }
}
