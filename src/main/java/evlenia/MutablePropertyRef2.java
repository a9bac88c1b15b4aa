package evlenia;

public abstract class MutablePropertyRef2 extends MutablePropertyRef implements MutableProp2 {
  public MutablePropertyRef2() {
  }

  @SinceVersion(version = "1.4")
  public MutablePropertyRef2(Class owner, String name, String signature, int flag) {
    super(CallableRef.NO_RECEIVER, owner, name, signature, flag);
  }

  @Override
  public Prop2.Getter getGetter() {
    return ((MutableProp2)getReflected()).getGetter();
  }

  @Override
  public MutableProp2.Setter getSetter() {
    return ((MutableProp2)getReflected()).getSetter();
  }

  @Override
  public CallableApi computeReflected() {
    return ReflectionSupport.mutableProperty2(this);
  }

  @Override
  @SinceVersion(version = "1.1")
  public Object getDelegate(Object receiver, Object delegate) {
    return ((MutableProp2)getReflected()).getDelegate(receiver, delegate);
  }

  @Override
  public Object invoke(Object receiver, Object delegate) {
    return get(receiver, delegate);
  }
}
