/*
 * Base type for named actions on Android views. perform hands the emitting view, optional target
 * view, optional Intent and screen name to the shared ViewActionDispatcher, and it logs the
 * action's name only when dispatch reports success.
 */
package evlenia;

import android.content.Intent;
import android.view.View;

public abstract class ViewAction {
    @NotNullable
    public static final String label = StringDecoder3.decode(new byte[]{}, new byte[]{});
    @NotNullable
    public static final Empty EMPTY = new Empty(null);

    @NotNullable
    public abstract String getName();

    public int getCode() {
        return -2;
    }

    public static final class Empty {
        public Empty() {

        }

        public Empty(ConstructorMarker constructorMarker) {
            this();
        }
    }

    // Applies the default arguments selected by the bit mask before calling perform.
    public static boolean performDefault(ViewAction viewAction, View view, View view2, Intent intent, String screen, int n, Object obj) {
        // A non-null trailing argument is rejected with UnsupportedOperationException.
        if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        // Bit 2 nulls the target view and bit 4 nulls the Intent; for example, n = 6 passes both
        // as null, while n = 0 passes view2 and intent as given.
        return viewAction.perform(view, (n & 2) != 0 ? null : view2, (n & 4) != 0 ? null : intent, screen);
    }

    public final boolean perform(@NotNullable View eventEmitter, @MaybeNull View eventTarget, @MaybeNull Intent data, @NotNullable String screen) {
        boolean dispatched = ViewActionDispatcher.INSTANCE.getInstance().dispatch(eventEmitter, eventTarget, data, this, screen);
        if (dispatched) {
            EventLogger.logPairK(StringDecoder3.decode(new byte[]{}, new byte[]{}), getName());
        }
        // The dispatcher's result is returned unchanged whether or not the log call ran.
        return dispatched;
    }
}
