/*
 * Drives the push receiver through JPushInterface's deliver calls on the Robolectric application,
 * then runs the app's TestActivity. The push tests check four effects: the registration id saved
 * in push preferences, the /app/push/write request, the session ending on a type 20 message, and
 * the screen started when a notification is opened. Server requests are counted before each
 * action, so only the new ones are checked. The last test clicks the screen's button and moves the
 * main looper clock forward to see a count that grows once a second.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alveren.sprout.activity.TestActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.support.PreferenceHelper;
import app.support.UserSession;
import cn.jpush.android.api.JPushInterface;

/** Jobs 19 and 20: the push receiver over the push stand-in, and the app's own test screen. */
public class PushAndTestScreenTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationIdIsKeptAndSentOnlyWhenLoggedIn() {
        // Baseline count. The first delivery is made while logged out, so the count must still
        // equal this number afterwards.
        int sent = server.received("/app/push/write").size();
        JPushInterface.deliverRegistration(app, "reg-out");
        assertEquals("reg-out", PreferenceHelper.getPushString(app, "jpush_push_id"));
        // Runs any work posted to the main looper, so a write queued by the delivery would be
        // counted before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, server.received("/app/push/write").size());

        loggedIn("13922220000");
        JPushInterface.deliverRegistration(app, "reg-in");
        // After login the next registration is sent. The wait ends at exactly one more request,
        // and get(sent) is that new request, since its index equals the old size.
        waitFor(() -> server.received("/app/push/write").size() == sent + 1);
        assertEquals("reg-in", server.received("/app/push/write").get(sent).get("pushId"));
    }

    @Test
    public void notificationOfType20LogsOutAndOthersDoNot() {
        loggedIn("13922220001");
        // A body that is not JSON and a JSON message of type 3 must both leave the session as it
        // is; only type 20 ends it.
        JPushInterface.deliverNotification(app, "not json");
        JPushInterface.deliverNotification(app, "{\"type\":3}");
        assertTrue(UserSession.isLoggedIn());
        JPushInterface.deliverNotification(app, "{\"type\":20}");
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void openedNotificationStartsTheApp() {
        JPushInterface.deliverNotificationOpened(app, "{\"type\":3}");
        // Opening a type 3 notification starts SplashActivity, read from the next intent the
        // shadow application recorded.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testScreenCountsOnceASecondAfterStart() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Before the button is clicked, the text still holds its layout value, not a count.
        assertEquals("04:38/09:12", activity.binding.textSeekBar.text);
        activity.binding.button.performClick();
        // idleFor moves the main looper clock on by 3 s and runs each tick due in that span. One
        // tick a second gives count 3, which the text then shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, activity.count);
        assertEquals("3", activity.binding.textSeekBar.text);
    }
}
