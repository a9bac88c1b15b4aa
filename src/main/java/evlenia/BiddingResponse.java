package evlenia;

import java.util.ArrayList;
import java.util.List;

/** The answer of the bidding request: the results of each bidder (AdConfigParser fills it). */
public class BiddingResponse extends ErrorResponse {
    public final List<BiddingResult> biddingResult = new ArrayList<>();

    public void addBiddingResult(BiddingResult result) {
        biddingResult.add(result);
    }

    public List<BiddingResult> getBiddingResult() {
        return biddingResult;
    }
}
