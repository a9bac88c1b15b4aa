/*
 * Four load states, NORMAL, LOADING, FAILED and SUCCESS, returned as a fresh array.
 */
package evlenia;

public enum LoadState2 {
    NORMAL,
    LOADING,
    FAILED,
    SUCCESS;

    private LoadState2() {
    }

    public static final LoadState2[] getAllStates() {
        return new LoadState2[]{NORMAL, LOADING, FAILED, SUCCESS};
    }
}
