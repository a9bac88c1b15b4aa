package evlenia;

/**
 * The ad-consent gate. No consent form (UMP) runs in this build, so no consent flow holds a
 * screen back: each check answers false.
 */
public final class ConsentChecker {
    public static boolean isConsentGiven() {
        return false;
    }

    public static boolean isConsentGiven(Object owner) {
        return isConsentGiven();
    }

    public static boolean isBlocked() {
        return false;
    }

    public static boolean isDenied() {
        return false;
    }

    public static boolean isDenied(int placement) {
        return isDenied();
    }
}
