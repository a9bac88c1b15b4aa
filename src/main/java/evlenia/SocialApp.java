/*
 * Describes a social app as a scan task type tied to an Android package and reports whether that
 * package is installed. Four singleton subclasses pass a label, an icon number, a ScanCategory and
 * a package name to the constructor, decoding the label and package name with PassportXor.
 * isAppInstall checks the stored package, and for TikTok a second package as well. Each subclass's
 * readResolve returns INSTANCE, so deserializing yields the same object.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.io.Serializable;

public abstract class SocialApp extends ScanTaskType implements Serializable {
    @NonNull
    private final String packageName;

    public final boolean isAppInstall() {
        boolean installed = PackageInfoUtils.isPackageInstalled(AppEnvironment.getContext(), this.packageName);
        if (this instanceof TikTok) {
            // For TikTok the two checks are OR-ed, so either package being installed counts.
            installed |= PackageInfoUtils.isPackageInstalled(AppEnvironment.getContext(), PassportXor.decode(new byte[]{}, new byte[]{}));
        }

        return installed;
    }

    public SocialApp(String label, int iconRes, ScanCategory platform, String packageName) {
        // The fourth ScanTaskType argument is always null for social apps.
        super(label, iconRes, platform, null);
        this.packageName = packageName;
    }

    /**
     * The marker argument is ignored; this overload only forwards to the four-argument
     * constructor.
     */
    public SocialApp(String label, int iconRes, ScanCategory platform, String packageName, DefaultConstructorMarker marker) {
        this(label, iconRes, platform, packageName);
    }

    @NonNull
    public final String getPackageName() {
        return this.packageName;
    }

    public static final class Facebook extends SocialApp implements Serializable {
        @NonNull
        public static final Facebook INSTANCE = new Facebook();

        public Facebook() {
            super(PassportXor.decode(new byte[]{}, new byte[]{}), 26, ScanCategory.FACEBOOK, PassportXor.decode(new byte[]{}, new byte[]{}), null);
        }

        /**
         * Replaces any deserialized copy with INSTANCE, which keeps identity comparisons against
         * INSTANCE valid.
         */
        private final Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class WhatsApp extends SocialApp implements Serializable {
        @NonNull
        public static final WhatsApp INSTANCE = new WhatsApp();

        public WhatsApp() {
            super(PassportXor.decode(new byte[]{}, new byte[]{}), 27, ScanCategory.WHATSAPP, PassportXor.decode(new byte[]{}, new byte[]{}), null);
        }

        private final Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class TikTok extends SocialApp implements Serializable {
        @NonNull
        public static final TikTok INSTANCE = new TikTok();

        public TikTok() {
            super(PassportXor.decode(new byte[]{}, new byte[]{}), 28, ScanCategory.TIKTOK, PassportXor.decode(new byte[]{}, new byte[]{}), null);
        }

        private final Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class Telegram extends SocialApp implements Serializable {
        @NonNull
        public static final Telegram INSTANCE = new Telegram();

        public Telegram() {
            super(PassportXor.decode(new byte[]{}, new byte[]{}), 29, ScanCategory.TELEGRAM, PassportXor.decode(new byte[]{}, new byte[]{}), null);
        }

        private final Object readResolve() {
            return INSTANCE;
        }
    }
}
