/*
 * At class load, resolves a class and one of its declared methods taking two Strings, with both
 * names produced by ByteStringDecoder, and makes the method accessible. Any Throwable is
 * swallowed, so a field not reached before a failure stays null.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public final class MethodLookup {
    @NonNull
    public static final MethodLookup INSTANCE = new MethodLookup();

    @Nullable
    public static Class<?> targetClass;
    @Nullable
    public static Method targetMethod;

    static {
        try {
            targetClass = Class.forName(ByteStringDecoder.decoder.decode(new byte[0], new byte[]{-80, 23}));
            targetMethod = targetClass.getDeclaredMethod(
                    ByteStringDecoder.decoder.decode(new byte[0], new byte[0]),
                    String.class,
                    String.class
            );
            if (targetMethod != null) {
                targetMethod.setAccessible(true);
            }
        } catch (Throwable ignored) {}
    }
}
