package evlenia;

public final class NativePlatform extends AdConfigBase {
   @Override
   @NeverNull
   public String getLabel() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   @NeverNull
   public String getIdentifier() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   @NeverNull
   public String getCode() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   @NeverNull
   public String getExtra() {
      return "";
   }

   @Override
   @NeverNull
   public AdFormat getFormat() {
      return AdFormat.NATIVE;
   }

   @Override
   @NeverNull
   public AdFormat getFallbackFormat() {
      return AdFormat.NATIVE;
   }

   @Override
   @NeverNull
   public AdFormat getDisplayFormat() {
      return AdFormat.NATIVE;
   }
}
