/*
 * Ad configuration whose primary, secondary and tertiary formats are all interstitial and which
 * reports itself enabled.
 */
package evlenia;

public final class InterstitialConfig6 extends AdConfigBase {
   @Override
   @NotNullable
   public String getPrimaryId() {
      // Each id is produced at call time by StringDecoder.decode from two byte arrays; nothing is
      // cached, so every call decodes again.
      String id = StringDecoder.decode(new byte[0], new byte[0]);
      return id;
   }

   @Override
   @NotNullable
   public String getSecondaryId() {
      String id = StringDecoder.decode(new byte[0], new byte[0]);
      return id;
   }

   @Override
   @NotNullable
   public AdType getPrimaryFormat() {
      return AdType.INTERSTITIAL;
   }

   @Override
   public boolean isEnabled() {
      // Returns true unconditionally, so this configuration cannot be switched off through this
      // method.
      return true;
   }

   @Override
   @NotNullable
   public AdType getSecondaryFormat() {
      return AdType.INTERSTITIAL;
   }

   @Override
   @NotNullable
   public String getTertiaryId() {
      return StringDecoder.decode(new byte[0], new byte[0]);
   }

   @Override
   @NotNullable
   public String getExtraId() {
      String id = StringDecoder.decode(new byte[0], new byte[0]);
      return id;
   }

   @Override
   @NotNullable
   public AdType getTertiaryFormat() {
      return AdType.INTERSTITIAL;
   }
}
