package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Meta Audience Network SDK (not rebuilt): only the members this app calls.
public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) { super(context); }
}
