/*
 * Ad configuration that always reports itself enabled and uses the native format for the primary,
 * secondary and tertiary slots. The first three IDs are produced by StringDecoder, while the extra
 * ID is returned as a literal.
 */
package evlenia;

public final class NativePlatform extends AdConfigBase {
   @Override
   @NeverNull
   public String getTertiaryId() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   @NeverNull
   public String getPrimaryId() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   @NeverNull
   public String getSecondaryId() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   @NeverNull
   public String getExtraId() {
      // Returned directly as a literal, unlike the other three IDs, which go through the decoder.
      return "";
   }

   @Override
   @NeverNull
   public AdType getPrimaryFormat() {
      return AdType.NATIVE;
   }

   @Override
   @NeverNull
   public AdType getSecondaryFormat() {
      return AdType.NATIVE;
   }

   @Override
   @NeverNull
   public AdType getTertiaryFormat() {
      return AdType.NATIVE;
   }
}
