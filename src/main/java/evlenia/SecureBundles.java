package evlenia;

import android.os.Bundle;

public final class SecureBundles {
    
    @NeverNull
    public static final SecureStorage store;
    
    @Sensitive
    public static final void putSecure(@NeverNull String key, @NeverNull Bundle value) {
        StringDecoder3 d = StringCodec.DECODER;
        IntrinsicsKt.checkNotNullSafe(key, d.transform(new byte[] {}, new byte[]{}));
        IntrinsicsKt.checkNotNullSafe(value, d.transform(new byte[] {}, new byte[]{}));
        store.put(key, value);
    }
    
    static {
        StringDecoder3 d = StringCodec.DECODER;
        d.transform(new byte[] {}, new byte[]{});
        SecureStorage secureStorage = new SecureStorage(d.transform(new byte[] {}, new byte[]{}));
        store = secureStorage;
    }
}
