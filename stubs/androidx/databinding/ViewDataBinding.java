/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not on Maven Central):
 * the base of generated data bindings; no layout here has one.
 */
package androidx.databinding;

public abstract class ViewDataBinding {
}
