/*
 * Receives bidding results on success or an error value on failure.
 */
package evlenia;

import java.util.List;

public abstract class AdStrategyCallback {
    public abstract void onSuccess(List<BiddingResult> items);

    public abstract void onError(NamedValue2 error);
}
