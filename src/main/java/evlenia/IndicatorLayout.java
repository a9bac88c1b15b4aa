/*
 * Builds a horizontal strip shown inside a TextInputLayout that holds a checkable icon button
 * followed by an error TextView, both configured from the TintTypedArray the constructor receives.
 * Icon and error setters funnel into setIconVisible or updateVisibility, which recompute the
 * visibility of the error view and of the whole strip and then notify the owning TextInputLayout
 * through bwwbsruob. The error view's padding is derived from the input layout's EditText and is
 * recomputed after each measure pass and whenever icon visibility flips. Tinting and click
 * handling go through IconHelper, using the tint list, tint mode and long-click listener kept in
 * this class.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The only constructor needs the owning TextInputLayout, so the lint check for the standard View
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class IndicatorLayout extends LinearLayout {
    public final TextView errorView;
    @Nullable
    public CharSequence errorText;
    /**
     * Read by updateVisibility together with errorText; setErrorEnabled recomputes visibility
     * right after changing it.
     */
    public boolean errorEnabled;
    public final CheckableImageButton iconView;
    public final TextInputLayout inputLayout;
    /**
     * Tint list and mode are kept so that setIconDrawable and later tint calls can reapply the
     * same pair; both stay null until an attribute or setter supplies one.
     */
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Remembered so that setIconOnClickListener can hand the current long-click listener to
     * IconHelper along with the new click listener.
     */
    public View.OnLongClickListener longClickListener;

    public IndicatorLayout(TextInputLayout inputLayout, TintTypedArray attrs) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;
        // Starts hidden; updateVisibility shows it once the icon or the error view becomes
        // visible.
        this.setVisibility(GONE);
        this.setOrientation(HORIZONTAL);
        // Wraps its content horizontally but fills the parent's height, aligned to the start edge
        // of the FrameLayout it sits in.
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        // Inflated with attachToRoot false so the addView calls below fix the child order: icon
        // first, then error text.
        this.iconView = (CheckableImageButton) LayoutInflater.from(this.getContext()).inflate(R.layout.indicator_icon, this, false);
        this.errorView = new AppCompatTextView(this.getContext());
        // Icon attributes are applied before the error view is set up, and both run before either
        // child is attached.
        this.applyIconAttributes(attrs);
        this.initErrorView(attrs);
        this.addView(this.iconView);
        this.addView(this.errorView);
    }

    @Nullable
    public CharSequence getIconContentDescription() {
        return this.iconView.getContentDescription();
    }

    public void setIconContentDescription(@Nullable CharSequence iconContentDescription) {
        // Compares references, so an equal string held in a different instance is still written
        // and only the identical instance is skipped.
        if (this.getIconContentDescription() != iconContentDescription) {
            this.iconView.setContentDescription(iconContentDescription);
        }
    }

    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        this.iconView.setImageDrawable(iconDrawable);
        // A non-null drawable is tinted with the stored list and mode, shown, then refreshed; null
        // hides the icon and drops its listeners and description so nothing from the previous icon
        // remains.
        if (iconDrawable != null) {
            IconHelper.applyIconTint(this.inputLayout, this.iconView, this.iconTintList, this.iconTintMode);
            this.setIconVisible(true);
            this.applyIconTint();
        } else {
            this.setIconVisible(false);
            this.setIconOnClickListener((OnClickListener) null);
            this.setIconLongClickListener((OnLongClickListener) null);
            this.setIconContentDescription((CharSequence) null);
        }
    }

    @Nullable
    public Drawable getIconDrawable() {
        return this.iconView.getDrawable();
    }

    public final void applyIconAttributes(TintTypedArray attrs) {
        // In right-to-left layouts the icon's end margin is zeroed.
        if (ResourceHelper.isRtl(this.getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) this.iconView.getLayoutParams(), 0);
        }
        // Listeners are reset before any drawable is set, matching the state that
        // setIconDrawable(null) leaves behind.
        this.setIconOnClickListener((OnClickListener) null);
        this.setIconLongClickListener((OnLongClickListener) null);
        // Tint list and mode are read before the drawable so that setIconDrawable below already
        // tints with them.
        if (attrs.hasValue(R.styleable.iconTint)) {
            this.iconTintList = ResourceHelper.getTintList(this.getContext(), attrs, R.styleable.iconTint);
        }

        if (attrs.hasValue(R.styleable.iconTintMode)) {
            // Runs only when the attribute is present; -1 and null are the defaults handed to
            // ModeParser.
            this.iconTintMode = ModeParser.parseTintMode(attrs.getInt(R.styleable.iconTintMode, -1), (PorterDuff.Mode) null);
        }

        if (attrs.hasValue(R.styleable.iconDrawable)) {
            this.setIconDrawable(attrs.getDrawable(R.styleable.iconDrawable));
            // Content description and the checkable flag are read only when a drawable attribute
            // exists; checkable defaults to true.
            if (attrs.hasValue(R.styleable.iconContentDescription)) {
                this.setIconContentDescription(attrs.getText(R.styleable.iconContentDescription));
            }

            this.setIconCheckable(attrs.getBoolean(R.styleable.iconCheckable, true));
        }

    }

    public boolean isIconChecked() {
        return this.iconView.rrwsrrtt();
    }

    public void setIconCheckable(boolean iconCheckable) {
        this.iconView.rb(iconCheckable);
    }

    public boolean isIconVisible() {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
        return this.iconView.getVisibility() == 0;
    }

    public void setIconVisible(boolean visible) {
        // Skipped when the state is unchanged; otherwise the error padding and the strip's
        // visibility both depend on the icon and are recomputed.
        if (this.isIconVisible() != visible) {
            this.iconView.setVisibility(visible ? VISIBLE : GONE);
            this.updateErrorViewPadding();
            this.updateVisibility();
        }

    }

    public void setIconOnClickListener(@Nullable OnClickListener listener) {
        IconHelper.setClickListener(this.iconView, listener, this.longClickListener);
    }

    public void setIconLongClickListener(@Nullable OnLongClickListener listener) {
        this.longClickListener = listener;
        IconHelper.setLongClickListener(this.iconView, listener);
    }

    public void applyIconTint() {
        // Refreshes through IconHelper with the current tint list only; setIconDrawable calls this
        // after showing a new icon.
        IconHelper.refreshTint(this.inputLayout, this.iconView, this.iconTintList);
    }

    public void setIconTintList(@Nullable ColorStateList tintList) {
        // The reference check avoids reapplying an unchanged list; a new list is applied together
        // with the current mode.
        if (this.iconTintList != tintList) {
            this.iconTintList = tintList;
            IconHelper.applyIconTint(this.inputLayout, this.iconView, this.iconTintList, this.iconTintMode);
        }

    }

    public void setIconTintMode(@Nullable PorterDuff.Mode iconTintMode) {
        // The reference check avoids reapplying an unchanged mode; a new mode is applied together
        // with the current tint list.
        if (this.iconTintMode != iconTintMode) {
            this.iconTintMode = iconTintMode;
            IconHelper.applyIconTint(this.inputLayout, this.iconView, this.iconTintList, this.iconTintMode);
        }

    }

    public final void initErrorView(TintTypedArray attrs) {
        // Hidden until updateVisibility decides otherwise.
        this.errorView.setVisibility(GONE);
        this.errorView.setId(R.id.error_text);
        this.errorView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Live region 1 is ACCESSIBILITY_LIVE_REGION_POLITE, so accessibility services announce
        // changes to the error text without interrupting.
        ViewCompat.setAccessibilityLiveRegion(this.errorView, 1);
        // Resource id 0 is passed when no appearance is given; the appearance is applied before
        // the color so an explicit errorTextColor overrides the appearance's color.
        this.setErrorTextAppearance(attrs.getResourceId(R.styleable.errorTextAppearance, 0));
        if (attrs.hasValue(R.styleable.errorTextColor)) {
            this.setErrorTextColor(attrs.getColorStateList(R.styleable.errorTextColor));
        }

        // Set last because setErrorText also runs updateVisibility, which fixes the strip's
        // initial visibility.
        this.setErrorText(attrs.getText(R.styleable.errorText));
    }

    public void setErrorEnabled(boolean enabled) {
        this.errorEnabled = enabled;
        this.updateVisibility();
    }

    public void setErrorText(@Nullable CharSequence errorText) {
        // Empty text is stored as null so updateVisibility treats it as no error, while the view
        // still receives the text as given.
        this.errorText = TextUtils.isEmpty(errorText) ? null : errorText;
        this.errorView.setText(errorText);
        this.updateVisibility();
    }

    public void setErrorTextAppearance(@StyleRes int errorTextAppearance) {
        TextViewCompat.setTextAppearance(this.errorView, errorTextAppearance);
    }

    public void setErrorTextColor(@NonNull ColorStateList errorTextColors) {
        this.errorView.setTextColor(errorTextColors);
    }

    @NonNull
    public TextView getErrorView() {
        return this.errorView;
    }

    @Nullable
    public CharSequence getErrorText() {
        return this.errorText;
    }

    @Nullable
    public ColorStateList getErrorTextColors() {
        return this.errorView.getTextColors();
    }

    public void setupAccessibilityNodeInfo(@NonNull AccessibilityNodeInfoCompat info) {
        // When the error view is shown the node is marked as labelling it and ordered after it in
        // traversal; otherwise traversal follows the icon.
        if (this.errorView.getVisibility() == VISIBLE) {
            info.setLabelFor(this.errorView);
            info.setTraversalAfter(this.errorView);
        } else {
            info.setTraversalAfter(this.iconView);
        }
    }

    public final void updateVisibility() {
        // The error view's visibility comes from errorText and errorEnabled, and the strip is
        // shown when the icon or the error view is visible; for example, a hidden icon and null
        // errorText make both GONE.
        int errorVisibility = this.errorText != null && !this.errorEnabled ? VISIBLE : GONE;
        this.setVisibility(this.iconView.getVisibility() == VISIBLE || errorVisibility == VISIBLE ? VISIBLE : GONE);
        this.errorView.setVisibility(errorVisibility);
        // The owning layout is notified through bwwbsruob after every recomputation.
        this.inputLayout.bwwbsruob();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recalculated after each measure so the error padding follows changes in the EditText's
        // padding.
        this.updateErrorViewPadding();
    }

    public void updateErrorViewPadding() {
        EditText editText = this.inputLayout.oorusrtr;
        // Until the input layout has an EditText there is nothing to align with, so the padding is
        // left unchanged.
        if (editText == null) {
            return;
        }
        // With the icon visible the error text starts right after it; otherwise it is indented by
        // the EditText's start padding to line up with the typed text. Top and bottom copy the
        // EditText's compound padding, and the end uses the error_text_padding_end dimension.
        int paddingStart = this.isIconVisible() ? 0 : ViewCompat.getPaddingStart(editText);
        ViewCompat.setPaddingRelative(this.errorView, paddingStart, editText.getCompoundPaddingTop(),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.error_text_padding_end), editText.getCompoundPaddingBottom());
    }

}
