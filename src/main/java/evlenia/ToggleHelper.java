/*
 * A global switch. When it is on, a non-null AdEventReport whose format equals a decoded type gets
 * a decoded payload. Any other report, or any report while the switch is off, is returned
 * unchanged.
 */
package evlenia;

public class ToggleHelper {
    /**
     * Volatile, so a value written by setEnabled on one thread is seen by patchIfEnabled on
     * another.
     */
    public static volatile boolean enabled;

    public static AdEventReport patchIfEnabled(AdEventReport r) {
        if (isEnabled() && r != null) {
            StringDecoder3 sd = DecoderHolder.instance;
            String type = sd.decode(new byte[]{-30}, new byte[]{-46, 61});
            if (type.equals(r.getFormat())) {
                String payload = sd.decode(new byte[]{-100}, new byte[]{-85, 68});
                r.setPayload(payload);
            }
        }
        return r;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
