package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Meta Audience Network SDK (not rebuilt): only the members this app calls.
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) { super(context); }
}
