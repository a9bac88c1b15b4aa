package com.vungle.ads;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String message) { super(message); this.code = code; }
    public int getCode() { return code; }
    public String getErrorMessage() { return getMessage(); }
}
