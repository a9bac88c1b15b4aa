package com.manage.file.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The native ad layout's root (the ad view the network binds). */
public class PbNativeContainer extends FrameLayout {
    public PbNativeContainer(Context context) {
        super(context);
    }

    public PbNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
