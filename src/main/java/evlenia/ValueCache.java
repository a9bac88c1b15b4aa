/*
 * Wraps a UrlSource and copies its label and code at construction. getValue returns the value of
 * one process-wide holder, built from the source of whichever instance calls it first.
 */
package evlenia;

public class ValueCache implements UrlSource {

    public final UrlSource wrapped;
    public String label;
    public int code;

    public ValueCache(UrlSource wrapped) {
        this.wrapped = wrapped;
        // Requires wrapped to be a SourceImpl; any other type throws ClassCastException here.
        label = ((SourceImpl) wrapped).getLabel();
        code = ((SourceImpl) wrapped).getCode();
    }

    @Override
    public String getValue() {
        UrlSource source = this.wrapped;
        // Lazily creates the shared holder once, guarded by double-checked locking
        if (ValueHolder.instance == null) {
            synchronized (ValueHolder.class) {
                if (ValueHolder.instance == null) {
                    HolderSetup.prepare();
                    ValueHolder.instance = new ValueHolder(source);
                }
            }
        }
        return ValueHolder.instance.value;
    }

    @Override
    public String toString(){
        return "";
    }
}
