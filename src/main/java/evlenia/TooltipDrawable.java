/*
 * Draws a tooltip bubble, which is the BaseDrawable shape with a bottom-edge treatment sized by
 * arrowSize, plus one line of centred text. attachTo records the host view's screen x and visible
 * display frame and refreshes them on each layout change. computeXOffset turns these values into a
 * sideways shift that draw applies to keep the bubble inside the frame, while createEdgeTreatment
 * offsets the edge the opposite way. setRevealFraction sets the scale and alpha that draw applies.
 * Instances should come from the create methods, because only createWithAttributes runs
 * initAttributes.
 */
package evlenia;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TooltipDrawable extends BaseDrawable implements TextDrawableHelper.Callback {
  @StyleRes
  public static final int DEFAULT_STYLE = AppRes.Styles.TooltipStyle;
  @AttrRes
  public static final int DEFAULT_STYLE_ATTRIBUTES = AppRes.AttrIds.tooltipStyle;

  @NonNull
  public final Context context;
  /**
   * getBaselineOffset fills this object in place on every text draw, so no metrics object is
   * allocated per frame.
   */
  @Nullable
  public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
  @NonNull
  public final TextDrawableHelper textDrawableHelper = new TextDrawableHelper(this);
  /**
   * A single shared listener instance, so detachFrom removes exactly what attachTo added; every
   * layout change of the host refreshes the anchor.
   */
  @NonNull
  public final View.OnLayoutChangeListener attachedViewLayoutChangeListener =
        new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(
                View view,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom) {
            TooltipDrawable.this.updateAnchor(view);
          }
        };
  @NonNull
  public final Rect displayFrame = new Rect();
  public float showScaleX = 1.0f;
  public float showScaleY = 1.0f;
  public final float pivotX = 0.5f;
  public float pivotY = 0.5f;
  public float alpha = 1.0f;
  @Nullable
  public CharSequence text;
  public int minWidth;
  public int minHeight;
  public int horizontalPadding;
  public int edgePadding;
  public int arrowSize;
  public int anchorX;
  public TooltipDrawable(
        @NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
    // The text paint is centre-aligned, so drawText can pass the bounds' centre x and the text is
    // centred on it.
    textDrawableHelper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
    textDrawableHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
  }

  @NonNull
  public static TooltipDrawable create(@NonNull Context context, @Nullable AttributeSet attrs) {
    // Both factory methods go through createWithAttributes, the only path that runs
    // initAttributes; the constructor alone leaves text, colours and paddings unset.
    return createWithAttributes(context, attrs, DEFAULT_STYLE_ATTRIBUTES, DEFAULT_STYLE);
  }

  @NonNull
  public static TooltipDrawable createDefault(@NonNull Context context) {
    return createWithAttributes(context, null, DEFAULT_STYLE_ATTRIBUTES, DEFAULT_STYLE);
  }

  @NonNull
  public static TooltipDrawable createWithAttributes(
        @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    TooltipDrawable drawable = new TooltipDrawable(context, attrs, defStyleAttr, defStyleRes);
    drawable.initAttributes(attrs, defStyleAttr, defStyleRes);
    return drawable;
  }

  public final void initAttributes(@Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    TypedArray tooltipA = AttributesHelper.obtain(context, attrs, AppRes.Styleable.TooltipStyleable, defStyleAttr, defStyleRes);
    arrowSize = context.getResources().getDimensionPixelSize(AppRes.Dimens.arrowSize);
    // The edge treatment depends on bounds, which are still empty here; onBoundsChange rebuilds it
    // once real bounds arrive.
    setShapeAppearanceModel(getShapeAppearanceModel().toBuilder().setBottomEdge(createEdgeTreatment()).build());
    setText(tooltipA.getText(AppRes.Styleable.text));
    TextAppearance textAppearance = TextAppearances.getTextAppearance(context, tooltipA, AppRes.Styleable.textAppearanceStyle);
    // A text colour styled on the tooltip overrides the colour from its text appearance.
    if (textAppearance != null && tooltipA.hasValue(AppRes.Styleable.textAppearanceId)) {
      textAppearance.setTextColor(TextAppearances.getColorStateList(context, tooltipA, AppRes.Styleable.textAppearanceId));
    }
    setTextAppearance(textAppearance);
    int textColorPrimaryColor = ThemeColors.getColorAttr(context, AppRes.AttrIds.textColorAttr, TooltipDrawable.class.getCanonicalName());
    // 153 is 60% of 255, so the secondary colour is the primary text colour at 60% opacity.
    int textColorSecondaryColor = ColorUtils.setAlphaComponent(textColorPrimaryColor, 153);
    // ThemeColors.compositeColors combines the background colour at alpha 229 (about 90%) with the
    // secondary text colour; the result is used only when no background colour is styled.
    int compositeBackgroundColor = ThemeColors.compositeColors(
          ColorUtils.setAlphaComponent(ThemeColors.getColorAttr(context, android.R.attr.colorBackground, TooltipDrawable.class.getCanonicalName()), 229),
          textColorSecondaryColor);
    setFillColor(ColorStateList.valueOf(tooltipA.getColor(AppRes.Styleable.backgroundColorAttr, compositeBackgroundColor)));
    setStrokeColor(ColorStateList.valueOf(ThemeColors.getColorAttr(context, AppRes.AttrIds.fillColorAttr, TooltipDrawable.class.getCanonicalName())));
    horizontalPadding = tooltipA.getDimensionPixelSize(AppRes.Styleable.horizontalPaddingAttr, 0);
    minWidth = tooltipA.getDimensionPixelSize(AppRes.Styleable.minWidthAttr, 0);
    minHeight = tooltipA.getDimensionPixelSize(AppRes.Styleable.minHeightAttr, 0);
    edgePadding = tooltipA.getDimensionPixelSize(AppRes.Styleable.edgePaddingAttr, 0);
    // The TypedArray must be recycled after its last read, and no attribute may be read after this
    // line.
    tooltipA.recycle();
  }

  @Nullable
  public CharSequence getText() {
    return text;
  }

  public void setText(@Nullable CharSequence text) {
    // TextUtils.equals handles nulls, so setting the same text again skips re-measuring and
    // redrawing; a real change marks the helper dirty so the width is measured again.
    if (!TextUtils.equals(this.text, text)) {
      this.text = text;
      textDrawableHelper.setDirty(true);
      invalidateSelf();
    }
  }

  public int getMinHeight() {
    return minHeight;
  }

  public void setMinHeight(@Px int minHeight) {
    this.minHeight = minHeight;
    invalidateSelf();
  }

  public int getMinWidth() {
    return minWidth;
  }

  public void setMinWidth(@Px int minWidth) {
    this.minWidth = minWidth;
    invalidateSelf();
  }

  public int getEdgePadding() {
    return edgePadding;
  }

  public void setEdgePadding(@Px int edgePadding) {
    this.edgePadding = edgePadding;
    invalidateSelf();
  }

  public void setRevealFraction(@FloatRange(from = 0.0, to = 1.0) float revealFraction) {
    // A pivot at 1.2 of the height puts the scale centre 20% of the height below the bottom edge;
    // scale follows the fraction directly, and alpha is derived from it by
    // AnimationUtils2.interpolate.
    pivotY = 1.2f;
    this.showScaleX = revealFraction;
    this.showScaleY = revealFraction;
    this.alpha = AnimationUtils2.interpolate(0.0f, 1.0f, 0.19f, 1.0f, revealFraction);
    invalidateSelf();
  }

  @Override
  public int getIntrinsicWidth() {
    // Text width plus padding on both sides, never below minWidth: padding 16 and text 100 px with
    // minWidth 120 give 132.
    return (int) Math.max(horizontalPadding * 2 + getTextWidth(), minWidth);
  }

  @Override
  public int getIntrinsicHeight() {
    return (int) Math.max(textDrawableHelper.getTextPaint().getTextSize(), minHeight);
  }

  @Override
  public boolean onStateChange(int[] state) {
    return super.onStateChange(state);
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Rebuilt on every bounds change because both the sideways offset and its clamp depend on the
    // current bounds.
    setShapeAppearanceModel(getShapeAppearanceModel().toBuilder().setBottomEdge(createEdgeTreatment()).build());
  }

  public final EdgeTreatment createEdgeTreatment() {
    // Negated so the edge treatment moves opposite to the body shift that draw applies.
    float xOffset = -computeXOffset();
    // Clamp limit is half of the width left over after arrowSize·√2; width 200 and arrowSize 20
    // give (200 − 28.28) / 2 ≈ 85.9, so the offset stays within ±85.9.
    float clampXOffset = (float) (getBounds().width() - arrowSize * Math.sqrt(2.0)) / 2f;
    return new OffsetEdgeTreatment(new CornerSize(arrowSize), Math.min(Math.max(xOffset, -clampXOffset), clampXOffset));
  }

  public int getHorizontalPadding() {
    return horizontalPadding;
  }

  public void setHorizontalPadding(@Px int horizontalPadding) {
    this.horizontalPadding = horizontalPadding;
    invalidateSelf();
  }

  public void setTextResource(@StringRes int id) {
    setText(context.getResources().getString(id));
  }

  @Nullable
  public TextAppearance getTextAppearance() {
    return textDrawableHelper.getTextAppearance();
  }

  public void setTextAppearanceResource(@StyleRes int id) {
    setTextAppearance(new TextAppearance(context, id));
  }

  public void setTextAppearance(@Nullable TextAppearance textAppearance) {
    textDrawableHelper.setTextAppearance(textAppearance, context);
  }

  /**
   * Attach the current drawable to a host view. This should be paired with {@link
   * TooltipDrawable#detachFrom(View)}.
   */
  public void attachTo(@Nullable View view) {
    // Null views are ignored; the anchor is read once right away, so the first draw is positioned
    // before any layout change fires.
    if (view == null) {
      return;
    }
    updateAnchor(view);
    view.addOnLayoutChangeListener(attachedViewLayoutChangeListener);
  }

  /** Detach the current drawable from the host view. */
  public void detachFrom(@Nullable View view) {
    if (view == null) {
      return;
    }
    view.removeOnLayoutChangeListener(attachedViewLayoutChangeListener);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    canvas.save();
    // dx shifts the bubble sideways into the display frame; dy lifts it by (√2 − 1)·arrowSize,
    // which is about 4.1 px for arrowSize 10.
    float dx = computeXOffset();
    final double sin = Math.sqrt(2.0);
    float dy = (float) -(sin * arrowSize - arrowSize);
    // The scale is set before the translation, so the translation is applied in scaled
    // coordinates; save and restore keep both from leaking into the caller's canvas.
    canvas.scale(showScaleX, showScaleY, getBounds().left + getBounds().width() * pivotX, getBounds().top + getBounds().height() * pivotY);
    canvas.translate(dx, dy);
    super.draw(canvas);
    drawText(canvas);
    canvas.restore();
  }

  public final float computeTextY(@NonNull Rect bounds) {
    // ascent is negative and descent is positive, so their mean is the offset from the baseline to
    // the text's visual middle; ascent −30 and descent 8 give −11, which puts the baseline 11 px
    // below centerY.
    return bounds.centerY() - getBaselineOffset();
  }

  public final void updateAnchor(@NonNull View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    anchorX = location[0];
    view.getWindowVisibleDisplayFrame(displayFrame);
  }

  /** Horizontal shift that keeps the tooltip inside the visible display frame. */
  public final float computeXOffset() {
    int gap;
    // Checked in order: if the right edge would pass displayFrame.right minus edgePadding, the
    // result is negative; otherwise, if the left edge would pass displayFrame.left plus
    // edgePadding, it is positive; otherwise it is 0. For example, frame right 1080, bounds right
    // 300, anchorX 800 and padding 16 give 1080 − 300 − 800 − 16 = −36.
    if (displayFrame.right - getBounds().right - anchorX - edgePadding
          < 0) {
      gap = displayFrame.right - getBounds().right - anchorX - edgePadding;
    } else {
      if (displayFrame.left - getBounds().left - anchorX + edgePadding > 0) {
        gap = displayFrame.left - getBounds().left - anchorX + edgePadding;
      } else {
        return 0;
      }
    }
    return gap;
  }

  public final float getTextWidth() {
    if (text == null) {
      return 0;
    }
    return textDrawableHelper.measureText(text.toString());
  }

  public final float getBaselineOffset() {
    textDrawableHelper.getTextPaint().getFontMetrics(this.fontMetrics);
    return (fontMetrics.ascent + fontMetrics.descent) / 2f;
  }

  public final void drawText(@NonNull Canvas canvas) {
    if (text == null) {
      return;
    }
    Rect iconBounds = getBounds();
    // The baseline y comes from computeTextY; the x is the bounds' centre.
    int textX = (int) computeTextY(iconBounds);

    // State, colour and alpha are pushed to the paint only when a text appearance is set;
    // otherwise the paint is used as last configured.
    if (textDrawableHelper.getTextAppearance() != null) {
      textDrawableHelper.getTextPaint().drawableState = getState();
      textDrawableHelper.updateTextPaint(context);
      textDrawableHelper.getTextPaint().setAlpha((int) (255.0f * alpha));
    }
    CharSequence arrowContent = this.text;
    canvas.drawText(arrowContent, 0, arrowContent.length(), iconBounds.centerX(), textX, textDrawableHelper.getTextPaint());
  }

  @Override
  public void onTextChanged() {
    invalidateSelf();
  }
}
