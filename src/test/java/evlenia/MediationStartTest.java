/*
 * Runs the mediation start from the launcher screen, and the init-source request on its own. The
 * first test stores an init-source response with one admob source before the screen starts, then
 * checks the static state the start leaves behind. The second points ApiClient at a MockWebServer
 * and reads the token from the request body.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import renvavik.LoadingActivity;

/**
 * The launcher's ads start (LoadingActivity.initAds -> AdsInitializer ->
 * CeresInitManager -> MediationManager.initialize) registers the adapters, loads the init sources
 * (here the ones a previous start stored) into the ad map and reports the mediation ready; with
 * none stored it asks the strategy server (a MockWebServer here) for them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediationStartTest {
    @Test
    public void launcherStartsMediationWithStoredInitSources() throws Exception {
        AdResponse admob = new AdResponse();
        admob.setSourceTag("admob");
        admob.setSourceId("1");
        InitSourcesResponse stored = new InitSourcesResponse();
        stored.setCode(0);
        stored.addInitSource(admob);
        // Code 0 and a single admob source with id 1, which the test later finds in
        // MediationController.adMap.
        Prefs.saveObject(stored);

        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Twenty rounds of a 20 ms sleep plus a main looper idle let start-up work on other
        // threads post back before the checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(MediationManager.isInitialized(MediationManager.getInstance()));
        assertTrue(CeresInitManager.ready);
        assertEquals("1", MediationController.adMap.get("admob").getSourceId());
        assertNotNull(MediationController.getConfig());
        assertNotNull(MediationController.getContext());
    }

    @Test
    public void withNoStoredInitSourcesTheServerIsAskedWithAPlainToken() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.start();
        ApiClient.getInstance().baseUrl = server.url("").toString();
        try {
            AdStrategyManager.getInstance().loadInitSources(new StrategyLoadCallback() {
                public void onLoaded(List<AdResponse> sources) {}
                public void onError(NamedValue2 error) {}
            });
            // Waits up to 10 s for the request. The body is JSON with a token field, which must
            // not end in the text null that Java string concatenation gives for a null part, and
            // the token itself is the failure message.
            String token = new JSONObject(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8()).getString("token");
            assertFalse(token, token.endsWith("null"));
        } finally {
            // Restored even when an assertion fails, so that later tests do not use the stopped
            // server's address.
            ApiClient.getInstance().baseUrl = "";
            server.shutdown();
        }
    }
}
