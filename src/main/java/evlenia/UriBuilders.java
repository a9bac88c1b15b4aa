package evlenia;

import android.net.Uri;

public final class UriBuilders {


    @Route
    @Nullable
    public static final Uri buildEndpointUri(int type) {
        String baseEndpoint = ConfigProvider.getConfig().getBaseUrl();
        ByteDecoder decoder = Decoders.instance;
        Uri             endpointUri = Uri.parse(StringOps.plus(decoder.decode(new byte[] {}, new byte[] {}), baseEndpoint));

        switch (type) {
            case 300:
                return Uri.withAppendedPath(endpointUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 301:
                return Uri.withAppendedPath(endpointUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 302:
                return Uri.withAppendedPath(endpointUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 303:
                return Uri.withAppendedPath(endpointUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 304:
                return Uri.withAppendedPath(endpointUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 305:
                return Uri.withAppendedPath(endpointUri, decoder.decode(new byte[] {}, new byte[] {}));
            default:
                return null;
        }
    }


    public static final class UriPathBuilder {


        @Route
        @NonNull
        public final Uri buildPathUri(@NonNull String pathSegment) {
            String apiVersion = ConfigProvider.getConfig().getVersion();
            return Uri.parse(Decoders.instance.decode(new byte[] {}, new byte[] {}) + apiVersion + "/" + pathSegment);
        }
    }
    @Route
    @NonNull
    public static final Uri buildDefaultUri() {
        String     baseUrl = ConfigProvider.getConfig().getDefaultUrl();
        return Uri.parse(StringOps.plus(Decoders.instance.decode(new byte[] {}, new byte[] {}), baseUrl));
    }

    @NonNull
    public static final UriPathBuilder builder = new UriPathBuilder();

    @Route
    @Nullable
    public static final Uri buildStatusUri(int statusCode) {
        String      baseUrl = ConfigProvider.getConfig().getDefaultUrl();
        ByteDecoder decoder = Decoders.instance;
        Uri statusUri = Uri.parse(StringOps.plus(decoder.decode(new byte[] {}, new byte[] {}), baseUrl));

        switch (statusCode) {
            case 200:
                return Uri.withAppendedPath(statusUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 202:
                return Uri.withAppendedPath(statusUri, decoder.decode(new byte[] {}, new byte[] {}));
            case 203:
                return Uri.withAppendedPath(statusUri, decoder.decode(new byte[] {}, new byte[] {}));
            default:
                return null;
        }
    }
}
