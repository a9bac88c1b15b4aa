package evlenia;

/** The hook NativeLoader.loadLibrary tries before loading a library itself; none unless one is set. */
public final class HookRegistry {
    private static NativeLoader.LoadHook hook;

    public static NativeLoader.LoadHook getHook() {
        return hook;
    }
}
