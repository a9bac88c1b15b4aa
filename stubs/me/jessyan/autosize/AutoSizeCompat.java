// Stand-in for AndroidAutoSize's AutoSizeCompat (JessYanCoding, not on Maven Central): the screens
// keep the system density, so converting the global density leaves the resources as they are.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
