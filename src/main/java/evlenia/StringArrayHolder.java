package evlenia;

import java.util.Collection;

public class StringArrayHolder extends FloatFormatter {

    public String[] values = new String[0]; // Zero length array by default
    public int size = 0; // Keep the size of values handy for bounds checking

    public StringArrayHolder() {
    }

    @Override
    public String formatFloat(float value) {
        int index = Math.round(value);
        if (index >= 0 && index < size && index == (int) value) {
            return values[index];
        } else {
            return "";
        }
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        if (values == null) {
            values = new String[0];
        }
        this.values = values;
        size = values.length;
    }

    /**
     * Supply your own values array to use it to get strings
     *
     * @param values values to use
     */
    public StringArrayHolder(String[] values) {
        if (values != null) {
            setValues(values);
        }
    }

    /**
     * Supply a collection of values to use it to get strings
     *
     * @param values collection to use
     */
    public StringArrayHolder(Collection<String> values) {
        if (values != null) {
            setValues(values.toArray(new String[values.size()]));
        }
    }

}
