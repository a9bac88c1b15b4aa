package evlenia;

/**
 * Base of the app-facing full-screen ad managers: the checks every request goes through (ads not
 * turned off for the app, ads on in the ad config, placement enabled) and the status each ends with.
 */
public abstract class AdLoaderBase {

    public abstract boolean isReadyToShow(String placementId);

    public abstract boolean isCached(String placementId);

    public boolean validate(String placementId, AdConfig3 config) {
        if (AppManager.adsDisabled) {
            if (config != null) rejectForbidden(config);
            StatusCodes.forbidden(placementId);
            return false;
        }
        if (!AdConfig4.getInstance().isAdsEnabled()) {
            if (config != null) rejectNotAllowed(config);
            StatusCodes.methodNotAllowed(placementId);
            return false;
        }
        if (!ConfigCache.getInstance().isAllowed(placementId)) {
            if (config != null) rejectBadRequest(config);
            StatusCodes.badRequest(placementId);
            return false;
        }
        return true;
    }

    public void respondOk(AdConfig3 config) {
        config.respond(200, "ok");
    }

    public void rejectForbidden(AdConfig3 config) {
        config.respond(403, "ads blocked for this placement");
    }

    public void rejectNotAllowed(AdConfig3 config) {
        config.respond(405, "ads off");
    }

    public void rejectBadRequest(AdConfig3 config) {
        config.respond(400, "placement not enabled");
    }

    public void rejectServiceUnavailable(AdConfig3 config) {
        config.respond(503, "no network");
    }
}
