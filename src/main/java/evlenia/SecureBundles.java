/*
 * Routes a string key and a Bundle into one shared EventLogger, created when the class loads.
 * putSecure null-checks both arguments, with decoded messages, before handing them to that logger.
 */
package evlenia;

import android.os.Bundle;

public final class SecureBundles {
    
    @NeverNull
    public static final EventLogger store;
    
    @Sensitive
    public static final void putSecure(@NeverNull String key, @NeverNull Bundle value) {
        StringDecoder3 d = StringCodec.decoder;
        IntrinsicsKt.checkNotNullSafe(key, d.decode(new byte[] {}, new byte[]{}));
        IntrinsicsKt.checkNotNullSafe(value, d.decode(new byte[] {}, new byte[]{}));
        store.log(key, value);
    }
    
    static {
        StringDecoder3 d = StringCodec.decoder;
        d.decode(new byte[] {}, new byte[]{});
        // The logger is built from a decoded argument once, and every later putSecure call goes to
        // this single instance.
        EventLogger secureStorage = new EventLogger(d.decode(new byte[] {}, new byte[]{}));
        store = secureStorage;
    }
}
