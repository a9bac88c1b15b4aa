/*
 * Builds, entirely in code, a vertical card for an ad dialog: an optional image header, a title,
 * scrollable body text and a right-aligned row of two flat text buttons, all sized in dp converted
 * through the display metrics. The constructor creates every child through initViews, so the
 * public view fields are set once construction returns. Callers then fill in text and image with
 * the setters, and use the click setters to tie each button to a Dialog they own. The primary
 * button's initial text and visibility are read from DeepLinkOpener's shared uiConfig, so that
 * config must be ready before the view is built.
 */
package evlenia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

public class AdDialogView extends LinearLayout {

    /**
     * Starts GONE and only becomes visible through setImage, so a dialog without an image drops
     * the 150dp header entirely.
     */
    public ImageView imageView;
    public Button primaryButton;
    public Button secondaryButton;

    public AdDialogView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Visibility is switched on before the drawable is set, so passing null still shows an empty
     * 150dp area.
     */
    public void setImage(Drawable drawable) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Uses float division by scaledDensity, which includes the user's font scale, then rounds to
     * the nearest whole sp.
     */
    public int pxToSp(int px) {
        return Math.round(px / getContext().getResources().getDisplayMetrics().scaledDensity);
    }

    public TextView titleText;
    public TextView contentText;

    /**
     * The order of addView calls is the vertical order on screen: image, title, 16dp gap, content,
     * 24dp gap, button row, 8dp bottom gap. Being final, it cannot be overridden to change the
     * layout the constructor depends on.
     */
    public final void initViews() {
        this.setOrientation(VERTICAL);
        this.setLayoutParams(
                new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                )
        );
        this.setMinimumWidth(dpToPx(280));

        this.imageView = new RoundedTopImageView(getContext());
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageView.setId(View.generateViewId());
        this.imageView.setContentDescription(null);
        LayoutParams imageParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(150)
        );
        this.imageView.setLayoutParams(imageParams);
        this.imageView.setVisibility(GONE);
        this.addView(this.imageView);

        this.titleText = new TextView(getContext());
        this.titleText.setId(View.generateViewId());
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        titleParams.setMargins(
                dpToPx(24),
                dpToPx(24),
                dpToPx(24),
                0
        );
        this.titleText.setLayoutParams(titleParams);
        this.titleText.setTextColor(Color.DKGRAY);
        // Converting dp to px and then to sp cancels the font scale. At density 2.0, dpToPx(20)
        // gives 40px; with font scale 1.3, scaledDensity is 2.6 and 40/2.6 rounds to 15sp, which
        // renders at about 39px. The title therefore stays near 20dp whatever the font setting.
        this.titleText.setTextSize(this.pxToSp(this.dpToPx(20)));
        this.addView(this.titleText);

        Space space = new Space(getContext());
        space.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(16)
        ));
        this.addView(space);

        this.contentText = new TextView(getContext());
        this.contentText.setId(View.generateViewId());
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        contentParams.setMargins(
                dpToPx(24),
                0,
                dpToPx(24),
                0
        );
        this.contentText.setLayoutParams(contentParams);
        this.contentText.setTextColor(0xFF666666);
        // Capping the height at 300dp and adding ScrollingMovementMethod makes long text scroll
        // inside this view instead of stretching the dialog.
        this.contentText.setMaxHeight(dpToPx(300));
        this.contentText.setVerticalScrollBarEnabled(true);
        this.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.addView(this.contentText);

        Space bottomSpace = new Space(getContext());
        bottomSpace.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(24)));
        this.addView(bottomSpace);

        LinearLayout row = new LinearLayout(getContext());
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END gravity inside the vertical parent pushes the wrap-content row, and so both buttons,
        // to the trailing edge.
        rowParams.gravity = Gravity.END;
        row.setLayoutParams(rowParams);
        row.setOrientation(HORIZONTAL);
        this.addView(row);

        this.primaryButton = new Button(getContext());
        this.primaryButton.setId(View.generateViewId());
        LayoutParams positiveParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                dpToPx(36)
        );
        positiveParams.gravity = Gravity.END;
        this.primaryButton.setLayoutParams(positiveParams);
        this.primaryButton.setMinWidth(dpToPx(64));
        this.primaryButton.setPadding(
                dpToPx(8),
                0,
                dpToPx(8),
                0
        );
        // Resolves the theme's selectableItemBackground to a resource id, giving the button the
        // theme's flat pressed-state background instead of the default button look. The TypedArray
        // must be recycled after reading. If the attribute is missing the id is 0, and
        // setBackgroundResource(0) removes the background.
        int[] attrs2 = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray2 = getContext().obtainStyledAttributes(attrs2);
        int backgroundResource_ = typedArray2.getResourceId(0, 0);
        typedArray2.recycle();
        this.primaryButton.setBackgroundResource(backgroundResource_);
        this.primaryButton.setAllCaps(true);
        this.primaryButton.setTextColor(0xFF0EA496);
        this.primaryButton.setText(DeepLinkOpener.INSTANCE.uiConfig.getButtonText());
        // When uiConfig reports false, the button is hidden; later calls to setPrimaryText change
        // its text but do not show it again.
        if (!DeepLinkOpener.INSTANCE.uiConfig.getShowNotNow())
            this.primaryButton.setVisibility(GONE);
        // Added to the row before the secondary button, so it sits on the leading side of it.
        row.addView(this.primaryButton);

        this.secondaryButton = new Button(getContext());
        this.secondaryButton.setId(View.generateViewId());
        LayoutParams neutralParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                dpToPx(36)
        );
        neutralParams.gravity = Gravity.END;
        this.secondaryButton.setLayoutParams(neutralParams);
        this.secondaryButton.setMinWidth(dpToPx(64));
        // Only the secondary button is capped at 200dp wide; longer text wraps or is cut within
        // that width.
        this.secondaryButton.setMaxWidth(dpToPx(200));
        this.secondaryButton.setPadding(
                dpToPx(8),
                0,
                dpToPx(8),
                0
        );
        int[] attrs3 = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray3 = getContext().obtainStyledAttributes(attrs3);
        int backgroundResource_3 = typedArray3.getResourceId(0, 0);
        typedArray3.recycle();
        this.secondaryButton.setBackgroundResource(backgroundResource_3);
        this.secondaryButton.setAllCaps(true);
        this.secondaryButton.setTextColor(0xFF0EA496);
        row.addView(this.secondaryButton);

        Space space2 = new Space(getContext());
        space2.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(8)
        ));
        this.addView(space2);
    }

    /**
     * Rounds to the nearest pixel; at density 2.75, dpToPx(24) is 66.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Each call replaces any earlier click handler. The listener runs first with which = -1
     * (DialogInterface.BUTTON_POSITIVE), then the dialog is always dismissed. Either argument may
     * be null, and each null case is skipped.
     */
    public void setSecondaryClick(DialogInterface.OnClickListener positiveListener, final Dialog dialog) {
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null)
                    positiveListener.onClick(dialog, -1);
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    public void setSecondaryText(String text) {
        this.secondaryButton.setText(text);
    }

    public void setPrimaryText(String text) {
        this.primaryButton.setText(text);
    }

    /**
     * Reports which = -2 (DialogInterface.BUTTON_NEGATIVE). The dialog is dismissed only when the
     * dismiss flag is true and dialog is non-null, which lets a caller keep the dialog open after
     * the click.
     */
    public void setPrimaryClick(DialogInterface.OnClickListener listener, final Dialog dialog, boolean dismiss) {
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(dialog, -2);
                if (dismiss && dialog != null)
                    dialog.dismiss();
            }
        });

    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setContent(String text) {
        this.contentText.setText(text);
    }
}
