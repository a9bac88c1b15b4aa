/*
 * Checks signing certificates through PackageManager. It hashes this app's own first signature
 * once and caches the result. It also compares the hex form of another package's signatures, or
 * the signatures of the package behind the current Binder caller, against a fixed list. Any lookup
 * failure counts as not allowed.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.text.TextUtils;

public class SignatureVerifier {
    public static final String[] allowedSignatures = {};
    /**
     * Null until a hash succeeds. After a failure it stays null, and the next call tries again.
     */
    public static byte[] signatureHash;

    public static byte[] getSignatureHash() {
        if (signatureHash == null) {
            try {
                Context context = AppEnvironment.getContext();
                // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature of this app
                // is hashed.
                signatureHash = FileHasher.hash(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray());
            } catch (Exception ignored) {
            }
        }
        return signatureHash;
    }

    /**
     * Returns true as soon as the hex form of any signature of the package matches a listed value.
     * An empty name, a missing package or any error gives false.
     */
    public static boolean isPackageAllowed(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
                if (signatures != null && signatures.length > 0) {
                    for (Signature signature : signatures) {
                        String hex = HashUtils.toHexString(signature.toByteArray());
                        for (String allowed : allowedSignatures) {
                            if (allowed.equals(hex)) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    // Throws unless the caller is this app or is signed with an allowed certificate.
    public static void enforceCallerSignature(Context context) {
        // Calls from this app's own process UID return at once, with no signature lookup.
        int callingUid = Binder.getCallingUid();
        if (android.os.Process.myUid() == callingUid) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        String[] packagesForUid = packageManager.getPackagesForUid(callingUid);
        if (packagesForUid != null && packagesForUid.length > 0) {
            // When several packages share the calling UID, only the first one returned is checked.
            String packageName = packagesForUid[0];
            try {
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                if (signatures != null && signatures.length > 0) {
                    for (Signature signature : signatures) {
                        String hex = HashUtils.toHexString(signature.toByteArray());
                        for (String allowed : allowedSignatures) {
                            if (allowed.equals(hex)) {
                                return;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // Reached when the UID has no packages, no signature matches, or the lookup throws.
        throw new SecurityException();
    }
}
