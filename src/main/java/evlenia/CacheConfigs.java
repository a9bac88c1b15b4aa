/*
 * Holds two cached resource descriptors and, for each one, decides whether a copy under the app's
 * files directory can be reused or must be reinstalled. resolvePath compares a version number
 * bundled as an asset with the version saved next to the installed file. When the saved version is
 * older or the file is gone, it reinstalls through ResourceInstaller. After a successful install
 * it rewrites the saved version from the asset, so later calls take the reuse branch.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class CacheConfigs {
    @NonNullValue
    public static final CacheConfigs INSTANCE = new CacheConfigs();
    /**
     * Set once at class load from the ConfigProvider singleton and may be null, so check it before
     * calling resolvePath.
     */
    @NullableValue
    @Embedded
    public static CachedResource primaryConfig = ConfigProvider.getInstance().getHeaderColor();
    @NullableValue
    @Embedded
    public static CachedResource secondaryConfig = ConfigProvider.getInstance().getFooterColor();

    /**
     * The installed file lives at getFilesDir()/subDir/fileName with its saved version file beside
     * it; versionFileName also names the asset that holds the bundled version.
     */
    public static final class CachedResource {
        @NonNullValue public String fileName;
        @NonNullValue public String versionFileName;
        @NonNullValue public String downloadUrl;
        @NonNullValue public String subDir;

        public CachedResource(@NonNullValue String fileName, @NonNullValue String versionFileName, @NonNullValue String downloadUrl, @NonNullValue String subDir) {
            this.fileName = fileName;
            this.versionFileName = versionFileName;
            this.downloadUrl = downloadUrl;
            this.subDir = subDir;
        }

        @NullableValue
        public final String resolvePath(@NonNullValue Context context) {
            // -1 means no usable bundled version; it stays -1 when the name is empty, the asset
            // text is null or the text is not an integer.
            int assetVersion = -1;
            if (!TextUtils.isEmpty(versionFileName)) {
                NullChecks.checkNotNull(context);
                String assetText = AssetFiles.readAssetText(context, versionFileName);
                try {
                    if (assetText != null) {

                        assetVersion = Integer.parseInt(assetText);
                    }
                } catch (Exception e) {
                    assetVersion = -1;
                }
            }
            File versionFile = new File(new File(context.getFilesDir(), subDir), versionFileName);

            // The version written by an earlier successful install, or -1 when that file is absent
            // or unreadable as an integer.
            int savedVersion = -1;
            if (versionFile.exists()) {
                String versionText = AssetFiles.readFileText(versionFile.getAbsolutePath());
                try {
                    NullChecks.checkNotNull(versionText);

                    savedVersion = Integer.parseInt(versionText);
                } catch (Exception e) {
                    savedVersion = -1;
                }
            }
            // Example: asset 4 and saved 3 fails the test and reinstalls, while asset 3 and saved
            // 3 with the file present returns the path at once. When neither version is readable,
            // -1 >= -1 holds, so only the file's presence decides.
            File targetFile = new File(new File(context.getFilesDir(), subDir), fileName);
            // 本地版本不低于资产版本且文件存在时直接使用
            if (savedVersion >= assetVersion && targetFile.exists()) {
                return targetFile.getAbsolutePath();
            } else {
                File baseDir = targetFile.getParentFile();
                // The stale copy is deleted and the directory is created if missing, so the
                // installer gets a place to write.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                if (baseDir != null && !baseDir.exists()) {
                    baseDir.mkdirs();
                }

                // On failure control falls through to return null; the older saved version stays,
                // so the next call tries again.
                if (ResourceInstaller.install(context, this.downloadUrl, baseDir.getAbsolutePath(), true)) {
                    // 成功后更新版本文件
                    File versionFIle = new File(new File(context.getFilesDir(), subDir), versionFileName);
                    // The old version file is removed before the asset is copied over it, which
                    // makes saved equal to asset for the next call.
                    if (versionFIle.exists()) {
                        versionFIle.delete();
                    }
                    AssetFiles.copyAsset(context, versionFileName, versionFIle.getAbsolutePath());
                    return targetFile.getAbsolutePath();
                }
            }
            return null;
        }
    }

    static {
        byte[] data = {};
        ByteDecoder decoder = ByteStringDecoder.decoder;
        decoder.decode(data, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
    }

}
