/*
 * Builds a list of path-like strings from the device's storage volumes. Each volume with a name
 * contributes seven entries: six are the volume name with a decoded suffix appended, and one is a
 * decoded string with no prefix.
 */
package evlenia;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemsSupplier extends FunctionBase implements NoArgFunction {

  public static final ItemsSupplier INSTANCE = new ItemsSupplier();

  @Override
  public Object invoke() {
    // The volumes are looked up with the application context from AppComponent.impl, so that
    // component must be ready before invoke runs.
    List<CacheKey2> allVolumes =
        StorageVolumes.finder.getAllVolumes(AppComponent.impl.getContext());
    ArrayList scanItems = new ArrayList();
    Iterator iterator = allVolumes.iterator();
    while (iterator.hasNext()) {
      CacheKey2 volume = (CacheKey2) iterator.next();
      // TextUtils.isEmpty is true for both null and "", so volumes with no name add nothing.
      if (!TextUtils.isEmpty(volume.name)) {
        ByteDecoder decoder = ByteStringDecoder.decoder;
        String item =
            kotlin.jvm.internal.Intrinsics.stringPlus(
                volume.name, decoder.decode(new byte[]{}, new byte[]{}));
        scanItems.add(item);
        item =
            kotlin.jvm.internal.Intrinsics.stringPlus(
                volume.name, decoder.decode(new byte[]{}, new byte[]{}));
        scanItems.add(item);
        item =
            kotlin.jvm.internal.Intrinsics.stringPlus(
                volume.name, decoder.decode(new byte[]{}, new byte[]{}));
        scanItems.add(item);
        item =
            kotlin.jvm.internal.Intrinsics.stringPlus(
                volume.name, decoder.decode(new byte[]{}, new byte[]{}));
        scanItems.add(item);
        item =
            kotlin.jvm.internal.Intrinsics.stringPlus(
                volume.name, decoder.decode(new byte[]{}, new byte[]{}));
        scanItems.add(item);
        item =
            kotlin.jvm.internal.Intrinsics.stringPlus(
                volume.name, decoder.decode(new byte[]{}, new byte[]{}));
        scanItems.add(item);
        // added without the volume prefix
        item =
            decoder.decode(new byte[]{}, new byte[]{});
        scanItems.add(item);
      }
    }
    // An empty list comes back when there are no volumes or none of them has a name.
    return scanItems;
  }

  public ItemsSupplier() {
    super(0);
  }
}
