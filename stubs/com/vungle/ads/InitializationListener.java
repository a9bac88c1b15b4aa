package com.vungle.ads;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public interface InitializationListener {
    void onSuccess();
    void onError(VungleError error);
}
