/*
 * Builds a location string from a url by deleting one decoded fragment, swapping another for a
 * decoded replacement and prefixing the name of a chosen storage volume, and can also split such
 * strings into segments. The static methods all forward to one shared Resolver. The prefix is held
 * in the static cachedPrefix and is filled from StorageVolumes.selectedVolume only while it is
 * still empty, by whichever of resolve or resolveParts first runs with a non-null context.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class HostResolver {
    @NonNullValue
    public static final Resolver resolver;
    @NonNullValue
    public static String cachedPrefix;

    static {
        byte[] enc = {};
        ByteStringDecoder.decoder.decode(enc, new byte[]{-81, -23});
        resolver = new Resolver();
        cachedPrefix = "";
    }

    @StaticAccess
    @NullableValue
    public static final String[] resolveParts(@NullableValue Context context, @NonNullValue String url) {
        return resolver.resolveParts(context, url);
    }

    @StaticAccess
    @NonNullValue
    public static final String resolve(@NullableValue Context context, @NonNullValue String url) {
        return resolver.resolve(context, url);
    }

    @StaticAccess
    @NullableValue
    public static final String lastSegment(@NonNullValue String url) {
        return resolver.lastSegment(url);
    }

    public static final class Resolver {
        @StaticAccess
        @NullableValue
        public final String[] resolveParts(@NullableValue Context context, @NonNullValue String url) {
            byte[] enc0 = {};
            StringDecoder decoder0 = ByteStringDecoder.decoder;
            String removed = decoder0.decode(enc0, new byte[]{});

            byte[] enc1 = {};
            StringDecoder decoder1 = ByteStringDecoder.decoder;
            String target = decoder1.decode(enc1, new byte[]{});

            byte[] enc2 = {};
            StringDecoder decoder2 = ByteStringDecoder.decoder;
            String replacement = decoder2.decode(enc2, new byte[]{});

            String cleaned = StringUtils2.replace(url, removed, "", false, 4, null);
            cleaned = StringUtils2.replace(cleaned, target, replacement, false, 4, null);

            // Pick the stored volume once and remember its name as the prefix
            boolean shouldFetch = TextUtils.isEmpty(cachedPrefix);
            if (shouldFetch && context != null) {
                // selectedVolume is shared through StorageVolumes, so a volume already chosen is
                // reused without listing volumes again.
                if (StorageVolumes.selectedVolume == null) {
                    ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                    // The loop never breaks, so when several volumes report version 1 the last one
                    // wins, and a lone volume is taken whatever its version.
                    for (CacheKey2 v : volumes) {
                        if (v.version == 1 || volumes.size() == 1) {
                            StorageVolumes.selectedVolume = v;
                        }
                    }
                }
                CacheKey2 selected = StorageVolumes.selectedVolume;
                // With no match, cachedPrefix stays empty and the lookup repeats on the next call
                // that has a context.
                if (selected != null) {
                    cachedPrefix = selected.name;
                }
            }

            String full = new StringBuilder(cachedPrefix).append(cleaned).toString();

            byte[] enc3 = {122};
            StringDecoder decoder3 = ByteStringDecoder.decoder;
            String delimiter = decoder3.decode(enc3, new byte[]{});

            List<String> parts = StringUtils2.split(full, new String[]{delimiter}, false, 0, 6, null);

            StringDecoder decoder4 = ByteStringDecoder.decoder;

            Object[] arr = parts.toArray(new String[0]);
            if (arr == null) {
                throw new NullPointerException(decoder4.decode(new byte[]{}, new byte[]{}));
            }

            String[] p = (String[]) arr;
            String hash = "";
            String path = "";

            // Counting from the end keeps leading segments, such as any from the prefix, from
            // shifting which parts become hash and path.
            if (p.length >= 2) {
                path = p[p.length - 1];
                hash = p[p.length - 2];
            }

            return new String[]{full, hash, path};
        }

        @StaticAccess
        @NonNullValue
        public final String resolve(@NullableValue Context context, @NonNullValue String url) {
            byte[] enc0 = {};
            StringDecoder decoder0 = ByteStringDecoder.decoder;
            String removed = decoder0.decode(enc0, new byte[]{});

            byte[] enc1 = {};
            StringDecoder decoder1 = ByteStringDecoder.decoder;
            String target = decoder1.decode(enc1, new byte[]{});

            byte[] enc2 = {};
            StringDecoder decoder2 = ByteStringDecoder.decoder;
            String replacement = decoder2.decode(enc2, new byte[]{});

            String cleaned = StringUtils2.replace(url, removed, "", false, 4, null);
            cleaned = StringUtils2.replace(cleaned, target, replacement, false, 4, null);

            boolean shouldFetch = TextUtils.isEmpty(cachedPrefix);
            if (shouldFetch && context != null) {
                if (StorageVolumes.selectedVolume == null) {
                    ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                    for (CacheKey2 v : volumes) {
                        if (v.version == 1 || volumes.size() == 1) {
                            StorageVolumes.selectedVolume = v;
                        }
                    }
                }
                CacheKey2 selected = StorageVolumes.selectedVolume;
                if (selected != null) {
                    cachedPrefix = selected.name;
                }
            }

            return new StringBuilder(cachedPrefix).append(cleaned).toString();
        }

        @StaticAccess
        @NullableValue
        public final String lastSegment(@NonNullValue String url) {
            byte[] enc0 = {};
            StringDecoder decoder0 = ByteStringDecoder.decoder;
            String removed = decoder0.decode(enc0, new byte[]{});

            String cleaned = StringUtils2.replace(url, removed, "", false, 4, null);

            byte[] enc2 = {};
            StringDecoder decoder2 = ByteStringDecoder.decoder;
            String delimiter = decoder2.decode(enc2, new byte[]{});

            List<String> segments = StringUtils2.split(cleaned, new String[]{delimiter}, false, 0, 6, null);

            StringDecoder decoder3 = ByteStringDecoder.decoder;

            Object[] arr = segments.toArray(new String[0]);
            if (arr == null) {
                throw new NullPointerException(decoder3.decode(new byte[]{}, new byte[]{}));
            }

            String[] p = (String[]) arr;
            if (p.length != 0) {
                return p[p.length - 1];
            }

            return "";
        }
    }
}
