/*
 * A predicate that passes only while a context is still valid according to ContextHelper. test
 * checks the weakly held constructor context, and restoreContext checks the context passed to it.
 * Whenever the check passes, both cast the item to Context, which throws ClassCastException for
 * other types, and post a ToastTask built on the application context.
 */
package evlenia;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextGuard<T> implements Predicate2<T> {
   /**
    * Weak, so the guard does not keep an activity or other context alive.
    */
   public final WeakReference<Context> contextRef;

   public ContextGuard(Context context) {
      super();
      this.contextRef = new WeakReference<>(context);
   }

   public void restoreContext(Context context, T item) {
      if(!ContextHelper.isValid(context)) {
         return;
      }

      Context itemContext = (Context)item;
      Context context1 = AppEnvironment.getContext().getApplicationContext();
      ContextHelper.post(new ToastTask(context1, null));
   }

   @Override
   public final boolean test(T item) {
      // contextRef.get() yields null once the context is collected; ContextHelper.isValid decides
      // whether that or a dead context fails the test.
      if(!ContextHelper.isValid(contextRef.get())) {
            return false;
      }

      Context itemContext = (Context)item;
      Context context = AppEnvironment.getContext().getApplicationContext();
      ContextHelper.post(new ToastTask(context, null));
      return true;
   }

   public boolean isContextAlive() {
      return ContextHelper.isValid(contextRef.get());
   }
}
