/*
 * Walks the SMS login screen as the splash screen opens it. It covers sending a code and its
 * countdown, logging in with the code the server recorded, uploading the push id, and the screens
 * opened after login. It also checks the empty-input refusals, a wrong code, and the two links in
 * the title text. The phone is typed into passwordInput and the code into usernameInput;
 * registerButton sends the code and loginButton logs in. launch gives every test the same intent
 * with SOURCE 2.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.LoginActivity;
import com.alveren.sprout.databinding.LoginBinding;

import app.support.PreferenceHelper;
import app.support.UserSession;

public class LoginTest extends AppTest {

    /** Started as the splash screen starts it for a user who is not logged in. */
    private static LoginActivity launch() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN").putExtra("SOURCE", 2);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void codeSentThenNewUserAddsBabyAndMainOpens() {
        String phone = "13800000401";
        LoginActivity activity = launch();
        // The push id is stored before logging in so the login step can send it to
        // /app/push/write.
        PreferenceHelper.putPushString(activity, "jpush_push_id", "push-401");
        LoginBinding b = activity.binding;
        b.passwordInput.setText(phone);
        b.registerButton.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // the countdown runs: the button stays disabled and shows the seconds left
        assertFalse(b.registerButton.isEnabled());
        assertEquals("59s", b.registerButton.getText().toString());

        // server.lastSmsCode reads back the code the server issued to this phone, so the login
        // uses a code it will accept.
        b.usernameInput.setText(server.lastSmsCode(phone));
        b.loginButton.performClick();
        waitFor(() -> UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getUser().getPhone());
        waitFor(() -> !server.received("/app/push/write").isEmpty());
        assertEquals("push-401", server.received("/app/push/write").get(0).get("pushId"));

        // a new user has no baby yet: the baby screen comes first
        Intent addBaby = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.ADD_BABY", addBaby.getAction());
        // Returning RESULT_OK from the baby screen leads to the main screen and finishes the login
        // screen.
        shadowOf(activity).receiveResult(addBaby, Activity.RESULT_OK, null);
        assertEquals("com.alveren.sprout.MAIN", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownEndsAtZeroAndEnablesTheButton() {
        LoginActivity activity = launch();
        LoginBinding b = activity.binding;
        b.passwordInput.setText("13800000404");
        b.registerButton.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Sixty-one one-second steps cover the whole countdown from 59s with a second to spare.
        // Each step checks that the label never shows a negative number.
        for (int second = 0; second < 61; second++) {
            assertFalse(b.registerButton.getText().toString().startsWith("-"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(b.registerButton.isEnabled());
        // Once the countdown ends, the label returns to the send text and the button is enabled
        // again.
        assertEquals("发送验证码", b.registerButton.getText().toString());
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        LoginActivity activity = launch();
        LoginBinding b = activity.binding;
        // With both fields empty, sending is refused without disabling the button. Login checks
        // the phone first and then the code, each with its own toast.
        b.registerButton.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(b.registerButton.isEnabled());
        b.loginButton.performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        b.passwordInput.setText("13800000402");
        b.loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the three refusals starts another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongCodeKeepsTheScreen() {
        LoginActivity activity = launch();
        activity.binding.passwordInput.setText("13800000403");
        // This is a code the server never sent to this phone, so login fails with its error toast.
        activity.binding.usernameInput.setText("000000");
        activity.binding.loginButton.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheWebPage() {
        LoginActivity activity = launch();
        Spanned text = (Spanned) activity.binding.titleText.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // There must be exactly two clickable spans. Each click starts the web view, and the
        // span's text must equal the title extra wrapped in 《 and 》.
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            span.onClick(activity.binding.titleText);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.alveren.sprout.WEB_VIEW", web.getAction());
            String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            assertEquals(linked, "《" + web.getStringExtra("title") + "》");
        }
    }
}
