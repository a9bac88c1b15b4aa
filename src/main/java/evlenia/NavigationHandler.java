/*
 * Handles navigation callbacks. onResult accepts only its fixed request code when the bundle holds
 * two expected strings, and tryGoBack reports StrategyManager's enabled state and counts each time
 * it is enabled.
 */
package evlenia;

import android.os.Bundle;

public class NavigationHandler implements NavigationCallback {
    @Override
    public int getRequestCode() {
        return 67301493;
    }

    @Override
    public boolean onResult(int requestCode, Bundle bundle) {
        if (requestCode != getRequestCode()) {
            return false;
        }

        String type = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // equals is called on the expected string, so a missing key yields null and gives false
        // instead of throwing.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return false;
        }

        String data = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data)) {
            return false;
        }

        return true;
    }

    @Override
    public boolean tryGoBack() {
        boolean bsew = StrategyManager.getInstance().isEnabled();
        if (bsew) {
            StrategyManager.getInstance().incrementEnabledCount();
        }
        return bsew;
    }
}
