/*
 * Robolectric tests of SplashActivity: launch() builds the activity and waits until the skip label
 * shows, and idle() moves the main looper's clock forward so countdown ticks run without real
 * waiting. The tests check that the permission prompt holds the app on the splash screen until it
 * is agreed, that the skip label only works once it reads close, that routing goes to Login or
 * Main by session, and that backing out cancels the countdown. The last test checks what the
 * application sets up: context, session and refresh-layout defaults.
 * SplashActivity.countdownSeconds is static and shared, so it is reset before each test.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alveren.sprout.service.StartupService;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.support.PreferenceHelper;
import app.support.UserSession;
import base.AppContext;

/** Job 1: the launch screen, its permission prompt and countdown, on to Login or Main. */
public class StartTest extends AppTest {

    @Before
    public void resetCountdown() {
        // The field is static, so a value left by an earlier test in the same JVM would carry
        // over; resetting it gives every test the same starting countdown.
        SplashActivity.countdownSeconds = 5;
    }

    private static SplashActivity launch() {
        // setup() drives the activity through create, start and resume before the wait begins.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the countdown starts once the layer-info call has answered
        waitFor(() -> splash.skipText.getVisibility() == View.VISIBLE);
        return splash;
    }

    private static void idle(int seconds) {
        // idleFor advances Robolectric's paused main-looper clock and runs each posted task that
        // falls due within that span, so six virtual seconds cost no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void noUserAgreesAndCountsDownToLogin() {
        SplashActivity splash = launch();
        // The shadow application records started services in order; the first one popped here is
        // the one the splash started on launch.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StartupService.class.getName(), service.getComponent().getClassName());
        assertTrue(splash.permissionDialog.dialog.isShowing());

        // Six seconds is longer than the countdown, so the null below shows that the countdown
        // ending alone does not navigate while the prompt is open.
        idle(6);
        assertNull("nothing moves before the prompt is agreed", shadowOf(splash).getNextStartedActivity());
        // The countdown has already run out, so the tap alone is expected to start Login at once.
        splash.permissionDialog.dialog.findViewById(R.id.confirm_button).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.alveren.sprout.LOGIN", next.getAction());
        assertEquals(2, next.getIntExtra("SOURCE", 0));
        // The agreement is persisted, so a later launch skips the prompt.
        assertTrue(PreferenceHelper.getBooleanPref(splash, "IS_AGREE_PERMISSION"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipWorksOnlyOnceTheLabelSaysClose() {
        // With agreement stored beforehand, no prompt is created and permissionDialog stays null.
        PreferenceHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "IS_AGREE_PERMISSION", true);
        SplashActivity splash = launch();
        assertNull(splash.permissionDialog);
        assertEquals("跳过 3s", splash.skipText.getText().toString());
        // The bound of five ticks stops the loop if the label never changes; the test then fails
        // at the close-label assert below instead of hanging.
        for (int tick = 0; tick < 5 && splash.skipText.getText().toString().startsWith("跳过"); tick++) {
            splash.skipText.performClick();
            assertNull("taps during the countdown are ignored", shadowOf(splash).getNextStartedActivity());
            idle(1);
        }
        assertEquals("关闭", splash.skipText.getText().toString());
        splash.skipText.performClick();
        assertEquals("com.alveren.sprout.LOGIN", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void loggedInUserGoesToMain() {
        PreferenceHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "IS_AGREE_PERMISSION", true);
        // loggedIn comes from AppTest; with a session present, the end of the countdown leads to
        // Main instead of Login.
        loggedIn("13911110000");
        SplashActivity splash = launch();
        idle(6);
        assertEquals("com.alveren.sprout.MAIN", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void backingOutStopsTheCountdownAndTheNextLaunchCountsAgain() {
        PreferenceHelper.putBooleanPref(RuntimeEnvironment.getApplication(), "IS_AGREE_PERMISSION", true);
        // The controller is kept so the test can drive pause, stop and destroy itself after the
        // back press.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> first.get().skipText.getVisibility() == View.VISIBLE);
        idle(1);
        first.get().onBackPressed();
        first.pause().stop().destroy();
        // Idling past the countdown with nothing started shows the pending countdown was cancelled
        // along with the activity.
        idle(6);
        assertNull("the app stays closed", shadowOf(first.get()).getNextStartedActivity());

        SplashActivity again = launch();
        // A fresh launch shows the label's starting text again, so no countdown state carries over
        // from the destroyed activity.
        assertEquals("跳过 3s", again.skipText.getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void applicationSetsUpContextSessionAndRefreshDefaults() {
        // The application's onCreate, which Robolectric runs before each test, is what sets this
        // context.
        assertNotNull(AppContext.getContext());
        assertFalse(UserSession.isLoggedIn());
        loggedIn("13911110001");
        assertEquals("13911110001", UserSession.getUser().getPhone());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No header or footer is set on this layout, so the two instanceof checks can only pass
        // through defaults the application installed.
        SmartRefreshLayout layout = new SmartRefreshLayout(splash);
        layout.addView(new View(splash));
        ((FrameLayout) splash.findViewById(android.R.id.content)).addView(layout);
        // One idle second lets the freshly attached layout finish setting up before its header and
        // footer are read.
        idle(1);
        assertTrue(layout.getRefreshHeader() instanceof BezierRadarHeader);
        assertTrue(layout.getRefreshFooter() instanceof BallPulseFooter);
    }
}
