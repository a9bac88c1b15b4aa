/*
 * Gives the NativeAdContainer base class the usual View constructors. The one- and two-argument
 * forms pass a default mask. The mask constructor swaps in null attrs or a zero style before the
 * three-argument form passes everything to the superclass.
 */
package com.garralia.weather.ui.view.ad;

import android.content.Context;
import android.util.AttributeSet;

import evlenia.DefaultConstructorMarker;
import evlenia.JvmOverloads;
import evlenia.NativeAdContainer;
import evlenia.NotNull;
import evlenia.Nullable;

public final class WeatherNAContainer extends NativeAdContainer {
   @JvmOverloads
   public WeatherNAContainer(@NotNull Context context) {
      this(context, null, 0, 6, null);
   }

   @JvmOverloads
   public WeatherNAContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   @JvmOverloads
   public WeatherNAContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   /**
    * Bit 2 nulls attrs and bit 4 zeroes the style. Mask 4 from the two-argument form keeps attrs
    * and uses style 0.
    */
   public WeatherNAContainer(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }
}
