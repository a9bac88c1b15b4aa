/*
 * Gives the GraphView base class the usual View constructors. The shorter forms pass a default
 * mask to the mask constructor. That constructor nulls attrs or zeroes the style before the
 * three-argument form reaches the superclass.
 */
package com.garralia.weather.ui.view.ad;

import android.content.Context;
import android.util.AttributeSet;

import evlenia.DefaultConstructorMarker;
import evlenia.GraphView;
import evlenia.JvmOverloads;
import evlenia.NotNull;
import evlenia.Nullable;

public final class WeatherNAMediaView extends GraphView {
   @JvmOverloads
   public WeatherNAMediaView(@NotNull Context context) {
      this(context, null, 0, 6, null);
   }

   @JvmOverloads
   public WeatherNAMediaView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   @JvmOverloads
   public WeatherNAMediaView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   /**
    * Bit 2 nulls attrs and bit 4 zeroes defStyle, so mask 6 from the one-argument form clears
    * both.
    */
   public WeatherNAMediaView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }
}
