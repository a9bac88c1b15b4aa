/*
 * Robolectric shadow for Color.parseColor, in effect for tests whose config lists it. An empty
 * string returns black; any other string goes through the reflector's direct call to the real
 * method, which does not re-enter this shadow.
 */
package renvavik;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** The cleaner screens' colours are hidden strings: Color.parseColor("") throws, so tests read "" as black. */
@Implements(Color.class)
public class HiddenColorShadow {
    @Implementation
    protected static int parseColor(String color) {
        return color.isEmpty() ? Color.BLACK : reflector(ColorReflector.class).parseColor(color);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String color);
    }
}
