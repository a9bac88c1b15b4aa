/*
 * Maps the two MotionScene attribute names to integer ids and maps those ids to value-type codes.
 */
package evlenia;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionSceneKeys {
    static {
        String name = TypedValues.MotionScene.NAME;
    }

    /**
     * Returns 600 for "defaultDuration", 601 for "layoutDuringTransition", and -1 for any other
     * name. A null name throws NullPointerException.
     */
    public static int parseKeyName(String name) {
        name.hashCode();
        if (name.equals("defaultDuration")) {
            return 600;
        }
        return !name.equals("layoutDuringTransition") ? -1 : 601;
    }

    /**
     * Returns 2 for key 600 and 1 for key 601. Any other key gives -1, so
     * keyToValueType(parseKeyName("layoutDuringTransition")) is 1.
     */
    public static int keyToValueType(int key) {
        if (key != 600) {
            return key != 601 ? -1 : 1;
        }
        return 2;
    }
}
