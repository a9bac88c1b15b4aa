package evlenia;

public final class NativeSettings2 extends AdConfigBase {
 @NeverNull
 @Override
 public AdKind getType() {
  return AdKind.NATIVE;
 }

 @NeverNull
 @Override
 public String getNetworkName() {
  return StringDecoder.decode(new byte[]{}, new byte[]{});
 }

 @NeverNull
 @Override
 public String getAdUnitId() {
  return StringDecoder.decode(new byte[]{}, new byte[]{});
 }

 @NeverNull
 @Override
 public String getPlacementName() {
  return StringDecoder.decode(new byte[]{}, new byte[]{});
 }

 @NeverNull
 @Override
 public String getPlacementId() {
  return StringDecoder.decode(new byte[]{}, new byte[]{});
 }

 @NeverNull
 @Override
 public AdKind getFormat() {
  return AdKind.NATIVE;
 }

 @NeverNull
 @Override
 public AdKind getSourceType() {
  return AdKind.NATIVE;
 }

 @Override
 public boolean isSupported() {
  return true;
 }
}
