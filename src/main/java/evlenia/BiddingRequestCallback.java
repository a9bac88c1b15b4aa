/*
 * Adapts a network Listener to success and error callbacks through an AdStrategyResponseHandler.
 * Construction reports the bidding request, a parsed result goes to handleBiddingResponse, and a
 * transport failure is reported as missing data with its code.
 */
package evlenia;

import java.util.List;

/** The answer of a bidding request (AdStrategyService.requestBidding): the bids, or the error; reported as a bidding config event. */
public abstract class BiddingRequestCallback implements Listener<BiddingResponse> {
    /**
     * Field initialisers run before the constructor body, so this handler already exists when
     * reportBidding is called there.
     */
    public final AdStrategyResponseHandler reporter = new AdStrategyResponseHandler() {
        @Override
        public void onSuccess(Object result) {
            BiddingRequestCallback.this.onSuccess((List<BiddingResult>) result);
        }

        @Override
        public void onFailure(NamedValue2 error) {
            BiddingRequestCallback.this.onError(error);
        }
    };

    public BiddingRequestCallback(String placement, String unitId) {
        // Passes unitId first, then placement.
        reporter.reportBidding(unitId, placement);
    }

    public abstract void onError(NamedValue2 error);

    public abstract void onSuccess(List<BiddingResult> items);

    @Override
    public void onResult(ParseResult<BiddingResponse> result) {
        reporter.handleBiddingResponse(result.data);
    }

    @Override
    public void onFailure(int code, Throwable error) {
        // Only the code is reported, as text: 504 becomes "504". The Throwable is not passed on.
        reporter.reportMissingData(String.valueOf(code));
    }
}
