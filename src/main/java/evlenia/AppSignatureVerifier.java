/*
 * Checks whether the package named in TrustedApp is installed and signed with the expected hash,
 * and caches the answer in two static flags. As long as checked is not set back to true, only the
 * first call does the lookup and later calls return the cached result.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppSignatureVerifier {

  /**
   * Starts true, so the first call runs the lookup; once cleared, calls return valid without
   * looking again.
   */
  public static boolean checked = true;
  public static boolean valid = false;

  
  public static boolean isAppVerified(Context context) {
    
    if (!checked) {
      
      return valid;
    }
    
    try {
      
      // Cleared before any work, so a lookup that throws is not retried and leaves valid false.
      checked = false;
      PackageManager packageManager = context.getPackageManager();
      String packageName = TrustedApp.packageName;
      // Throws NameNotFoundException when the package is not installed, which caches false below.
      packageManager.getPackageInfo(packageName, 0);
       
      String signatureHash = PackageInfoUtils.getSignatureHash(context, packageName);
      if (TrustedApp.signature.equals(signatureHash)){
          valid=true;return true;
      }  else {
          valid=false;return false;
      }
    } catch (PackageManager.NameNotFoundException e) {
        valid=false; return false;
    } catch (Exception ignore) {
        valid=false; return false;
    }
  }
  
  
}
