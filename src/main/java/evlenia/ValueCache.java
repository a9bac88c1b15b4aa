package evlenia;

public class ValueCache implements ValueSource {

    public final ValueSource wrapped;
    public String label;
    public int code;

    public ValueCache(ValueSource wrapped) {
        this.wrapped = wrapped;
        label = ((SourceImpl) wrapped).getLabel();
        code = ((SourceImpl) wrapped).getCode();
    }

    @Override
    public String getValue() {
        ValueSource source = this.wrapped;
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
