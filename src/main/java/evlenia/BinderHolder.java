/*
 * Nests an empty Binder subclass, LocalBinder, adding no behaviour.
 */
package evlenia;

import android.os.Binder;

public class BinderHolder
{
    public static class LocalBinder extends Binder
    {
    }
}
