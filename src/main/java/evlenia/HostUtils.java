package evlenia;

import android.text.TextUtils;

public final class HostUtils {

    @NotNullRef
    public static final HostUtils INSTANCE = new HostUtils();

    // Without a configured host every host counts as allowed.
    @StaticMember
    public static final boolean isAllowedHost() {
        String host = AppComponent.impl.getEndpoint().getHost();
        if (TextUtils.isEmpty(host)) {
            return true;
        } else {
            String allowedHost = HostCipher.DECODER.decode(new byte[]{-97}, new byte[]{});
            if (!TextUtils.isEmpty(allowedHost)) {
                return IntrinsicsKt.areEqual(HostCipher.DECODER.decode(new byte[]{-35}, new byte[]{-17, 66}), allowedHost);
            }
            return true;
        }
    }

    public final String buildUrl(String form) {
        String url;
        String host = AppComponent.impl.getEndpoint().getHost();
        if (TextUtils.isEmpty(host)) {
            url = "";
        } else {
            url = "";
            if (!TextUtils.isEmpty(form)) {
                url = HostCipher.DECODER.decode(new byte[0], new byte[0]) + host + "/"+form;
            }
        }
        return url;
    }
}
