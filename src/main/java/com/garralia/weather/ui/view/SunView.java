/*
 * Places one inflated sun icon on a circular arc centred near the bottom middle of this view, with
 * a 0..1 progress value choosing the point along the arc. setProgress clamps the value and
 * requests layout. onMeasure measures the icon, then onLayout turns progress into an angle and
 * hands it to positionView. positionView reads its geometry from getCenterX, getBottomY and
 * getRadius, and drawSun uses the same three values.
 */
package com.garralia.weather.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

import evlenia.DefaultConstructorMarker;
import evlenia.DensityUtils;
import evlenia.JvmOverloads;
import evlenia.NotNull;
import evlenia.Nullable;
import com.peltalio.browser.R;
import evlenia.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSunView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SunView.kt\ncom/browser/weather/ui/view/SunView\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,120:1\n379#2,2:121\n392#2,2:123\n350#2:125\n379#2,2:126\n392#2,2:128\n*S KotlinDebug\n*F\n+ 1 SunView.kt\ncom/browser/weather/ui/view/SunView\n*L\n117#1:121,2\n117#1:123,2\n118#1:125\n119#1:126,2\n119#1:128,2\n*E\n")
public final class SunView extends ViewGroup {
   /**
    * Read on each layout pass. Writing it directly skips the clamp and the requestLayout that
    * setProgress does.
    */
   public float progress;
   @Nullable
   public View sunIcon;
   @NotNull
   public final Paint paint;

   @JvmOverloads
   public SunView(@NotNull Context context) {
      this(context, null, 0, 6, null);
   }

   @JvmOverloads
   public SunView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   @JvmOverloads
   public SunView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflated without attaching so that the next line can add it as this group's child.
      this.sunIcon = LayoutInflater.from(context).inflate(R.layout.sun_icon_layout, this, false);
      this.addView(this.sunIcon);
      Paint circlePaint = new Paint();
      circlePaint.setAntiAlias(true);
      circlePaint.setStrokeWidth(5.0F);
      circlePaint.setStyle(Paint.Style.STROKE);
      circlePaint.setColor(-16777216);
      this.paint = circlePaint;
   }

   public SunView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Measures the icon so that positionView can read its measured size. Without this step the
      // size would be 0 and the icon would collapse to a point.
      this.measureChildren(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      // progress 0..1 moves the sun along the arc from -160 to -20 degrees
      double angle = Math.toRadians(-160 + (double) 140 * this.progress);
      // Example: progress 0.5 gives -160 + 70 = -90 degrees, which places the icon straight above
      // the arc centre, one radius up.
      this.positionView(this.sunIcon, angle);
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Centre and radius come from the width, so a size change must run onLayout again to move
      // the icon.
      this.requestLayout();
   }

   /**
    * Centres the view on the arc point at the given angle in radians. Screen y grows downward, so
    * negative angles land above bottomY. Example: centre x 500, bottom y 400, radius 300 and -90
    * degrees give a centre of (500, 100), so a 60x40 icon gets bounds 470,80 to 530,120. A null
    * view is skipped.
    */
   public final void positionView(View view, double angle) {
      if (view != null) {
         int viewWidth = view.getMeasuredWidth();
         int viewHeight = view.getMeasuredHeight();
         int halfWidth = viewWidth / 2;
         int halfHeight = viewHeight / 2;
         int radius = this.getRadius();
         int centerX = this.getCenterX();
         int bottomY = this.getBottomY();
         double xCenter = centerX + Math.cos(angle) * (double) radius;
         double yCenter = bottomY + (double) radius * Math.sin(angle);
         view.layout((int) (xCenter - (double) halfWidth), (int) (yCenter - (double) halfHeight), (int) (xCenter + (double) halfWidth), (int) (yCenter + (double) halfHeight));
      }

   }

   public final int getBottomY() {
      int paddingBottomValue = this.getHeight();
      LayoutParams layoutParams = this.getLayoutParams();
      MarginLayoutParams marginParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : null;
      // Subtracts the bottom margin, or 0 when the params carry no margins. The added 3dp puts the
      // arc centre just below the bottom edge.
      paddingBottomValue -= marginParams != null ? marginParams.bottomMargin : 0;
      return paddingBottomValue + DensityUtils.dpToPx(3);
   }

   public final void setProgress(float value) {
      // Example: 1.3 becomes 1 and -0.2 becomes 0, then a layout pass moves the icon.
      this.progress = Math.max(0.0F, Math.min(1.0F, value));
      this.requestLayout();
   }

   @Override
   public void dispatchDraw(@Nullable Canvas canvas) {
      super.dispatchDraw(canvas);
   }

   /**
    * Strokes the whole circle the icon travels on, using the same centre and radius as
    * positionView. A null canvas draws nothing.
    */
   public final void drawSun(Canvas canvas) {
      if (canvas != null) {
         int cx = this.getCenterX();
         int cy = this.getBottomY();
         int radius = this.getRadius();
         canvas.save();
         canvas.drawCircle((float) cx, (float) cy, (float) radius, this.paint);
         canvas.restore();
      }

   }

   /**
    * Midpoint of the width left after the start and end margins, shifted right by the start
    * margin. Example: width 1000, start margin 20 and end margin 40 give (1000 - 20 - 40) / 2 + 20
    * = 490.
    */
   public final int getCenterX() {
      int width = this.getWidth();
      LayoutParams startParams = this.getLayoutParams();
      int available = width - (startParams instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) startParams) : 0);
      LayoutParams endParams = this.getLayoutParams();
      int halfWidth = (available - (endParams instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) endParams) : 0)) / 2;
      LayoutParams offsetParams = this.getLayoutParams();
      return halfWidth + (offsetParams instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) offsetParams) : 0);
   }

   /**
    * Half the margin-reduced width, computed as in getCenterX, less 33 dp. Example: with the
    * margins above and 33 dp as 99 px, the radius is 470 - 99 = 371.
    */
   public final int getRadius() {
      int width = this.getWidth();
      LayoutParams startParams = this.getLayoutParams();
      int available = width - (startParams instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) startParams) : 0);
      LayoutParams endParams = this.getLayoutParams();
      return (available - (endParams instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) endParams) : 0)) / 2
            - DensityUtils.dpToPx(33);
   }
}
