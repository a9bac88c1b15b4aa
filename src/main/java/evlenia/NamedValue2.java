/*
 * Plain holder of six string fields: key, label, value, extra, note and hint. The shorter
 * constructors chain to the six-argument one and leave omitted fields null. getKey and getValue
 * replace a null or empty field with a fallback from StringDecoder6, while the other getters
 * return fields unchanged. toString joins all six fields with quote marks and decoded separators.
 */
package evlenia;

import android.text.TextUtils;

public class NamedValue2 {
    public String extra;
    public String key;
    public String label;
    public String note;
    public String hint;
    public String value;

    public NamedValue2(String key, String label) {
        this(key, label, null, null);
    }

    public NamedValue2(String key, String label, String value, String extra) {
        this(key, label, value, extra, null, null);
    }

    public NamedValue2(String key, String label, String value, String extra, String note, String hint) {
        this.key = key;
        this.label = label;
        this.value = value;
        this.extra = extra;
        this.note = note;
        this.hint = hint;
    }

    public final String getKey() {
        String str = this.key;
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields the fallback.
        return TextUtils.isEmpty(str) ? StringDecoder6.decode(new byte[0], new byte[0]) : str;
    }

    /**
     * There is no fallback here: a null label is returned as null.
     */
    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        String str = this.value;
        return TextUtils.isEmpty(str) ? StringDecoder6.decode(new byte[0], new byte[0]) : str;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes a null field as the text null, so toString does not fail on
        // unset fields.
        String prefix = StringDecoder6.decode(new byte[0], new byte[0]);
        String str = this.key;
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(str);
        sb.append("'");
        sb.append(StringDecoder6.decode(new byte[0], new byte[0]));
        sb.append(this.label);
        String stringBuilder = sb.toString();
        str = this.value;
        StringBuilder sb2 = new StringBuilder(stringBuilder);
        sb2.append("'");
        sb2.append(StringDecoder6.decode(new byte[0], new byte[0]));
        sb2.append(str);
        sb2.append("'");
        sb2.append(StringDecoder6.decode(new byte[0], new byte[0]));
        sb2.append(this.extra);
        sb2.append("'");
        sb2.append(StringDecoder6.decode(new byte[0], new byte[0]));
        sb2.append(this.note);
        sb2.append("'");
        sb2.append(StringDecoder6.decode(new byte[0], new byte[0]));
        sb2.append(this.hint);
        // The closing quote and brace end the last field.
        sb2.append("'}");
        return sb2.toString();
    }
}
