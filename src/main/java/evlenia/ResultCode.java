/*
 * Four outcome values whose ordinals follow declaration order, with SUCCESSFUL as 0.
 */
package evlenia;

public enum ResultCode {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
