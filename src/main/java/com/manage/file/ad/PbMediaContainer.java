package com.manage.file.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The native ad layout's media slot (the ad's image or video goes in here). */
public class PbMediaContainer extends FrameLayout {
    public PbMediaContainer(Context context) {
        super(context);
    }

    public PbMediaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
