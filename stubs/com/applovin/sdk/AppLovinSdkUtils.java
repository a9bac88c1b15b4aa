package com.applovin.sdk;

import android.content.Context;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static final class Size {
        private final int width;
        private final int height;
        public Size(int width, int height) { this.width = width; this.height = height; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
