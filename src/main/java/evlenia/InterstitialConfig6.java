package evlenia;

public final class InterstitialConfig6 extends AdConfigBase {
   @Override
   @NotNullable
   public String getAdUnitId() {
      String id = StringDecoder.decode(new byte[0], new byte[0]);
      return id;
   }

   @Override
   @NotNullable
   public String getPlacementName() {
      String id = StringDecoder.decode(new byte[0], new byte[0]);
      return id;
   }

   @Override
   @NotNullable
   public AdFormat getAdFormat() {
      return AdFormat.INTERSTITIAL;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   @NotNullable
   public AdFormat getRequestedFormat() {
      return AdFormat.INTERSTITIAL;
   }

   @Override
   @NotNullable
   public String getTrackingId() {
      return StringDecoder.decode(new byte[0], new byte[0]);
   }

   @Override
   @NotNullable
   public String getAdTag() {
      String id = StringDecoder.decode(new byte[0], new byte[0]);
      return id;
   }

   @Override
   @NotNullable
   public AdFormat getReportedFormat() {
      return AdFormat.INTERSTITIAL;
   }
}
