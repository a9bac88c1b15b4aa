package evlenia;

public class PropertyGetterReference extends PropertyReference {
    @SinceVersion(version = "1.4")
    public PropertyGetterReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @SinceVersion(version = "1.4")
    public PropertyGetterReference(Class<?> owner, String name, String signature, int flags) {
        super(ReferenceBase.NO_RECEIVER, owner, name, signature, flags);
    }

    // Flags are 0 when the owner is a ClassInfo, otherwise 1.
    public PropertyGetterReference(BaseAdapterInterface owner, String name, String signature) {
        super(ReferenceBase.NO_RECEIVER,((TargetClassProvider) owner).getTargetClass(), name, signature, ((owner instanceof ClassInfo)?0:1));
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
