/* Stand-in for the mediation SDK's network debug screen (MediationManager.openNetworkDebug opens it):
 * a plain empty activity, the SDK's screen is not in this copy. */
package org.commerce.mediation.sourceHelper;

import android.app.Activity;

public class NetworkDebug extends Activity {
}
