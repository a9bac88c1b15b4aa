/*
 * A CodeTable preset that adds id 1006 and turns on test mode when constructed.
 */
package evlenia;

public final class AllowedCodes extends CodeTable {

    public AllowedCodes() {
        getIds().add(1006);
        setTestMode(true);
    }
}
