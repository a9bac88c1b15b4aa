/*
 * Inflates the bar's layout into itself, forwards each of the four button clicks to one settable
 * NavListener, and greys out back and forward when the page cannot go there.
 */
package com.peltalio.browser.view.mainnav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evlenia.NavBarBinding;

/**
 * The browser screen's bottom bar: back, forward, home and menu; clicks go to the listener.
 */
public final class NavControllerView extends FrameLayout {

    public interface NavListener {
        void onNavBack();

        void onNavForward();

        void onNavHome();

        void onNavMenu();
    }

    public final NavBarBinding binding;
    public NavListener listener;

    public NavControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent with attachToParent true puts the bar's views inside this
        // FrameLayout.
        binding = NavBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.navWebBack.setOnClickListener(v -> {
            // Clicks before setNavListener, or after the listener is set to null, do nothing.
            if (listener != null) listener.onNavBack();
        });
        binding.navWebAdvance.setOnClickListener(v -> {
            if (listener != null) listener.onNavForward();
        });
        binding.navWebHome.setOnClickListener(v -> {
            if (listener != null) listener.onNavHome();
        });
        binding.navWebMenu.setOnClickListener(v -> {
            if (listener != null) listener.onNavMenu();
        });
    }

    public void setNavListener(NavListener listener) {
        this.listener = listener;
    }

    // Back and forward show whether the page can go there.
    public void setNavState(boolean canGoBack, boolean canGoForward) {
        binding.navWebBack.setEnabled(canGoBack);
        // The click target and its icon are separate views: disabling stops clicks, and the icon's
        // alpha of 0.3 shows that state.
        binding.navWebBackIcon.setAlpha(canGoBack ? 1F : 0.3F);
        binding.navWebAdvance.setEnabled(canGoForward);
        binding.navWebAdvanceIcon.setAlpha(canGoForward ? 1F : 0.3F);
    }
}
