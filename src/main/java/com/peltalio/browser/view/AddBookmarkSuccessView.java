/*
 * Shows a fixed "bookmark added" text on show() and hides it again after SHOW_MILLIS, with each
 * new show() restarting that timer.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.peltalio.browser.R;

/**
 * The tip shown for a moment after a page is added to the bookmarks.
 */
public final class AddBookmarkSuccessView extends AppCompatTextView {
    public static final long SHOW_MILLIS = 2000L;

    public AddBookmarkSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.bookmark_added);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Dropping a pending hide first means a second show() at 1500 ms hides the tip at 3500 ms,
        // not at 2000 ms.
        removeCallbacks(hideAction);
        postDelayed(hideAction, SHOW_MILLIS);
    }

    public final Runnable hideAction = () -> setVisibility(GONE);
}
