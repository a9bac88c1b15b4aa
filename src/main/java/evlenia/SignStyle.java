/*
 * Sign-handling styles whose parse method decides, from the constant's ordinal, whether a sign is
 * accepted.
 */
package evlenia;

public enum SignStyle {
    NORMAL,
    ALWAYS,
    NEVER,
    NOT_NEGATIVE,
    EXCEEDS_PAD;

    /**
     * Switching on the ordinal ties the behaviour to declaration order. NORMAL rejects a sign only
     * when positive and strict are both true, ALWAYS and EXCEEDS_PAD accept any sign, and NEVER
     * and NOT_NEGATIVE reject in strict or fixed-width mode. For example, NEVER.parse(true, false,
     * true) returns false.
     */
    public boolean parse(boolean positive, boolean strict, boolean fixedWidth) {
        boolean flag = true;
        switch (ordinal()) {
            case 0:
                flag = (!positive || !strict);
                break;
            case 1:
            case 4:
                break;
            default:
                if (strict || fixedWidth)
                    return false;
                break;
        }
        return flag;
    }
}
