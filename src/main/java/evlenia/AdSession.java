/*
 * Abstract ad session whose static factory checks SDK activation and both arguments before
 * building the concrete Ad2 instance, which supplies view registration, an id, and the start and
 * finish hooks.
 */
package evlenia;

import android.view.View;

public abstract class AdSession {

    /**
     * The activation check runs first, so an inactive SDK throws IllegalStateException even when
     * the arguments are also null.
     */
    public static AdSession createSession(AdConfig3 configuration, WebViewSession context) {
        // Making sure SDK is activated
        if (!AppBootstrap.isInitialized()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }

        Checks.requireNotNull(configuration, "AdSessionConfiguration is null");
        Checks.requireNotNull(context, "AdSessionContext is null");

        return new Ad2(configuration, context);
    }

    public abstract void registerAdView(View adView);

    public abstract void removeAdView(View adView);

    public abstract String getId();

    public abstract void start();

    public abstract void finish();

}
