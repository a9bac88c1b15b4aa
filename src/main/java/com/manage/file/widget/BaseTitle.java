/*
 * A title bar that inflates its layout into itself, reads optional XML attributes for the title,
 * text style, back-button visibility, icon and action label, and applies them in initViews. The
 * title goes to the secondary TextView when secondaryStyle is true and to the primary one
 * otherwise. Setters look up their child view again only when the cached field is null. Unless it
 * is replaced, pressing back finishes the hosting Activity.
 */
package com.manage.file.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.peltalio.browser.R;

/**
 * 自定义标题栏
 */

public class BaseTitle extends RelativeLayout {
    public TextView primaryText;
    public TextView secondaryText;
    public String titleText;
    public TextView actionView;
    public ImageView backButton, iconView;
    public boolean secondaryStyle, showBackButton;
    public int iconResId;
    public String actionText;
    public String extraText;

    public BaseTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_title, this);
        // Both default style arguments are 0, so no default style supplies values. Missing
        // attributes take the fallbacks passed to each getter below.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseTitle,
                0,
                0
        );

        // Each attribute is read in its own try block, so one failure leaves only that field at
        // its Java default. For example, a failed secondary-style read leaves secondaryStyle
        // false, not the attribute fallback true.
        try {
            titleText = typedArray.getString(R.styleable.BaseTitle_baseTitleText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            secondaryStyle = typedArray.getBoolean(R.styleable.BaseTitle_baseTitleSecondary, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            showBackButton = typedArray.getBoolean(R.styleable.BaseTitle_baseTitleShowBack, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A result of 0 means no icon, and initViews skips setting a drawable in that case.
            iconResId = typedArray.getResourceId(R.styleable.BaseTitle_baseTitleIcon, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            actionText = typedArray.getString(R.styleable.BaseTitle_baseTitleAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initViews must run after the attribute reads because it applies those values. The
        // TypedArray is recycled afterwards and must not be touched again.
        initViews();
        typedArray.recycle();
    }


    /**
     * Only this method toggles the visibility of the two TextViews. initViews just writes the
     * text, so until setTitle is called the visible one is whatever the layout declares.
     */
    public void setTitle(String text, boolean secondaryStyle) {
        titleText = text;
        if (primaryText == null) {
            primaryText = findViewById(R.id.title_primary);
        }
        if (secondaryText == null) {
            secondaryText = findViewById(R.id.title_secondary);
        }
        this.secondaryStyle = secondaryStyle;
        if (this.secondaryStyle) {
            secondaryText.setText(titleText);
            secondaryText.setVisibility(VISIBLE);
            primaryText.setVisibility(GONE);
        } else {
            primaryText.setText(titleText);
            secondaryText.setVisibility(GONE);
            primaryText.setVisibility(VISIBLE);
        }
    }

    public void setBackClickListener(OnClickListener listener) {
        if (backButton == null) {
            backButton = findViewById(R.id.title_back);
        }
        backButton.setOnClickListener(listener);
    }

    public void setActionClickListener(OnClickListener listener) {
        if (actionView == null) {
            actionView = findViewById(R.id.title_action);
        }
        actionView.setOnClickListener(listener);
    }

    public void setIconResource(int resource) {
        iconResId = resource;
        if (iconView == null) {
            iconView = findViewById(R.id.title_icon);
        }
        // Unlike initViews, this does not skip 0. A resource id of 0, or one that does not exist,
        // makes getDrawable throw Resources.NotFoundException.
        iconView.setImageDrawable(getContext().getResources().getDrawable(iconResId));
    }

    public void setIconClickListener(OnClickListener listener) {
        if (iconView == null) {
            iconView = findViewById(R.id.title_icon);
        }
        iconView.setOnClickListener(listener);
    }

    /**
     * Expects a color resource id, not an ARGB value. The same color goes to both TextViews, so
     * switching style later keeps it.
     */
    public void setTextColor(int colorResId) {
        if (primaryText == null) {
            primaryText = findViewById(R.id.title_primary);
        }
        if (secondaryText == null) {
            secondaryText = findViewById(R.id.title_secondary);
        }
        primaryText.setTextColor(getResources().getColor(colorResId));
        secondaryText.setTextColor(getResources().getColor(colorResId));
    }

    public final void initViews() {
        backButton = findViewById(R.id.title_back);
        primaryText = findViewById(R.id.title_primary);
        secondaryText = findViewById(R.id.title_secondary);
        actionView = findViewById(R.id.title_action);
        iconView = findViewById(R.id.title_icon);
        // INVISIBLE keeps the button's space in the layout, so the title does not shift when the
        // back button is hidden.
        if (showBackButton) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(INVISIBLE);
        }
        backButton.setOnClickListener(view -> onBackClicked(view));
        if (secondaryStyle) {
            secondaryText.setText(titleText);
        } else {
            primaryText.setText(titleText);
        }
        if (iconResId != 0) {
            iconView.setImageDrawable(getContext().getResources().getDrawable(iconResId));
        }
        actionView.setText(actionText);
    }

    /**
     * Precondition: the view's context must itself be an Activity. Any other context type makes
     * this cast throw ClassCastException.
     */
    private void onBackClicked(View v) {
        ((Activity) getContext()).finish();
    }

    public void setBackIcon(@DrawableRes int resId) {
        if (backButton == null) {
            backButton = findViewById(R.id.title_back);
        }
        backButton.setImageResource(resId);
    }
}
