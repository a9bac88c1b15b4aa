/*
 * Mutable data holder with public key, path, value and index fields, plus a text form built from
 * decoded labels and field values.
 */
package evlenia;

public class ResponseInfo2 {
    public String key;

    public String path;

    public String value;
    public int index;

    public String toString() {
        String result = null;
        // Each of the four segments decodes a label, appends a value and then a single quote, and
        // a closing brace ends the text.
        StringBuilder response = new StringBuilder();

        byte[] n = new byte[]{};
        ByteStringDecoder instance = StringDecoder3.decoder;

        result = instance.decode(n, new byte[]{});
        response.append(result).append(this.key).append('\'');

        byte[] n2 = new byte[]{};
        result = instance.decode(n2, new byte[]{});
        response.append(result).append(this.path).append('\'');

        byte[] n3 = new byte[]{};
        result = instance.decode(n3, new byte[]{});
        response.append(result).append(this.value).append('\'');

        byte[] n4 = new byte[]{};
        result = instance.decode(n4, new byte[]{});
        response.append(result).append((String) null).append('\'');
        response.append('}');

        return response.toString();
    }
}
