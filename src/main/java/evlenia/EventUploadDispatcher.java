package evlenia;

/** The app's batched upload of logged events (Analytics.logEvent) to the collector: BatchingDispatcher's rules under one name, file and endpoint. */
public class EventUploadDispatcher extends BatchingDispatcher {
    @Override
    public String getEndpoint() {
        return "events";
    }

    @Override
    public String getName() {
        return "event-upload";
    }

    @Override
    public int getCount() {
        return 100;
    }

    @Override
    public String getDescription() {
        return "event_upload_cache";
    }
}
