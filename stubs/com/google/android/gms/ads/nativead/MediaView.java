package com.google.android.gms.ads.nativead;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public void setMediaContent(MediaContent mediaContent) {}
}
