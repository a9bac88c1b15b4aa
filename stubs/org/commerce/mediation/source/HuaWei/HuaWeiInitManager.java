/* Stand-in for the mediation's Huawei network start (its network module is not in this copy): MediationManager
 * registers it by class name only; with no adapter behind it, a unit of this source ends as unfilled. */
package org.commerce.mediation.source.HuaWei;

public final class HuaWeiInitManager {
}
