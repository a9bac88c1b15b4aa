/*
 * Callback receiving a finished download's response, ad object and bidder flag.
 */
package evlenia;

public interface DownloadListener extends EventSink3 {

    void onDownloadFinished(AdResponse2 response2, AdObject adObject, boolean booIsBidder);
}
