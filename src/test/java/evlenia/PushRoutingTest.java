/*
 * setUp rebuilds the PushDispatcher singleton and registers three targets and a fallback. Each
 * target records name:routeId in delivered and posts through PushNotifier with the route's id as
 * the payload id. The tests build messages through MessageEntityParser and dispatch them. They
 * then check the routing by route id, the notification contents and tap extras, and the Analytics
 * log lines.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/** A pushed message goes to the target of its route id, which shows it (PushDispatcher, PushNotifier). */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    private Application app;
    private ShadowNotificationManager notifications;
    /**
     * Filled by every target. JUnit creates a new instance for each test method, so the list
     * starts empty.
     */
    private final List<String> delivered = new ArrayList<>();

    /** A target that shows each message it gets as a notification titled with the route's name. */
    private PushTarget target(final String name, final int... ids) {
        return new PushTarget() {
            // The route ids this target claims; a message whose body id matches one of them goes
            // here.
            public int[] getIds() { return ids; }
            public boolean isClosed() { return false; }
            public void deliver(MessageEntity message, RouteResolver.Route route, Context context, int routeId) {
                delivered.add(name + ":" + routeId);
                PushPayload payload = new PushPayload();
                // The tests look the notification up under this id; for example, route 7 is read
                // back as notification 7.
                payload.id = route.getId();
                payload.title = route.getName();
                // The tests expect this text to equal the messageId, for example m1.
                payload.text = message.adUnitId;
                payload.type = 2;
                PushNotifier.showPushNotification(context, message, payload);
            }
        };
    }

    /**
     * Builds a message from a map of string fields. The body is JSON with the route's id and name,
     * and module decides whether the dispatcher handles the message at all; the tests use "0" for
     * handled and "5" for skipped.
     */
    private MessageEntity message(String id, String module, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("messageId", id);
        data.put("module", module);
        data.put("body", body);
        data.put("messageType", "1");
        return MessageEntityParser.fromMap(data, 0);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Clearing the factory's cached value makes getInstance build a new dispatcher, so targets
        // added by earlier tests are not kept.
        PushDispatcher.factory.value = null;
        PushDispatcher dispatcher = PushDispatcher.getInstance();
        dispatcher.start(app);
        dispatcher.addTarget(target("news", 3, 7));
        dispatcher.addTarget(target("weather", 9));
        dispatcher.addTarget(target("copy", 7)); // shares id 7 with "news": refused
        // Receives messages whose route id no target claims, for example 42.
        dispatcher.setFallbackTarget(target("fallback", 100));
    }

    @Test
    public void messageGoesToTheTargetOfItsRouteAndIsShown() {
        PushDispatcher.getInstance().dispatchMessages(
                Collections.singletonList(message("m1", "0", "{\"id\":7,\"name\":\"Top stories\"}")));

        // After the copy target was refused, only news claims id 7, so there is exactly one
        // delivery.
        assertEquals(Collections.singletonList("news:7"), delivered);
        Notification posted = notifications.getNotification(7);
        assertNotNull(posted);
        assertEquals("Top stories", posted.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("m1", posted.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals(renvavik.LoadingActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // the receive and show events, each with the message's id
        String received = null, shown = null;
        // Events are read from the log under Analytics.TAG; for each kind, the last matching line
        // is kept.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Analytics.TAG)) {
            if (item.msg.contains("push_receive_message")) received = item.msg;
            if (item.msg.contains("push_show_message")) shown = item.msg;
        }
        // The line is passed as the failure message; if no line was logged, received is null and
        // the check throws instead.
        assertTrue(received, received.contains("route_id_s=7") && received.contains("msg_id_s=m1"));
        assertTrue(shown, shown.contains("title_s=Top stories") && shown.contains("msg_id_s=m1"));
    }

    @Test
    public void eachShownMessageKeepsItsOwnTapData() {
        PushDispatcher.getInstance().dispatchMessages(Arrays.asList(
                message("m1", "0", "{\"id\":3,\"name\":\"Local\"}"),
                message("m2", "0", "{\"id\":7,\"name\":\"Top stories\"}")));

        // extra_arg1 carries the route name; two notifications posted back to back must keep
        // separate values.
        assertEquals("Local", shadowOf(notifications.getNotification(3).contentIntent)
                .getSavedIntent().getStringExtra("extra_arg1"));
        assertEquals("Top stories", shadowOf(notifications.getNotification(7).contentIntent)
                .getSavedIntent().getStringExtra("extra_arg1"));
    }

    @Test
    public void unknownRouteGoesToTheFallbackAndOtherModulesAreSkipped() {
        PushDispatcher dispatcher = PushDispatcher.getInstance();
        dispatcher.dispatchMessages(Collections.singletonList(message("m2", "0", "{\"id\":42,\"name\":\"Promo\"}")));
        // Module 5 is skipped, so route 9, which weather claims, gets no delivery.
        dispatcher.dispatchMessages(Collections.singletonList(message("m3", "5", "{\"id\":9,\"name\":\"Rain\"}")));

        assertEquals(Collections.singletonList("fallback:42"), delivered);
        // Only the fallback's message was shown.
        assertEquals(1, notifications.size());
    }
}
