package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
        addView(AdPlaceholder.view(context, "Vungle banner"));
    }
}
