/*
 * Kotlin reflection reference to a mutable property taking two arguments. The getter, setter and
 * delegate are read from the KMutableProperty2 that getReflected provides, which comes from
 * computeReflected through ReflectionSupport.mutableProperty2.
 */
package evlenia;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty2;
import kotlin.reflect.KProperty2;

public abstract class MutablePropertyRef2 extends MutablePropertyReference implements KMutableProperty2 {
  public MutablePropertyRef2() {
  }

  @SinceVersion(version = "1.4")
  public MutablePropertyRef2(Class owner, String name, String signature, int flag) {
    // NO_RECEIVER marks the reference as not bound to any receiver object.
    super(CallableReference.NO_RECEIVER, owner, name, signature, flag);
  }

  @Override
  public KProperty2.Getter getGetter() {
    return ((KMutableProperty2)getReflected()).getGetter();
  }

  @Override
  public KMutableProperty2.Setter getSetter() {
    return ((KMutableProperty2)getReflected()).getSetter();
  }

  @Override
  public KCallable computeReflected() {
    return ReflectionSupport.mutableProperty2(this);
  }

  @Override
  @SinceVersion(version = "1.1")
  public Object getDelegate(Object receiver, Object delegate) {
    return ((KMutableProperty2)getReflected()).getDelegate(receiver, delegate);
  }

  @Override
  public Object invoke(Object receiver, Object delegate) {
    // Calling the reference reads the property, passing both arguments to get.
    return get(receiver, delegate);
  }
}
