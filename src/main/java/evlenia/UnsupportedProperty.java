package evlenia;

@SinceVersion(version = "1.1")
public class UnsupportedProperty extends PropertyRef {
    // notSupported() always throws; the throw below is never reached
    @Override
    @NullableMarker
    public Object get() {
        ReferenceErrors.notSupported();
        throw new InternalException();
    }

    @Override
    @NonNullMarker
    public PropertyOwner getOwner() {
        ReferenceErrors.notSupported();
        throw new InternalException();
    }
}
