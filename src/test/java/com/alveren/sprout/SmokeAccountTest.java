package com.alveren.sprout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.alveren.sprout.activity.*;

public class SmokeAccountTest extends AppTest {
    private void go(Class<? extends Activity> c) {
        System.out.println("=== " + c.getSimpleName());
        try {
            Activity a = Robolectric.buildActivity(c).setup().get();
            for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            System.out.println("OK " + c.getSimpleName());
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void all() {
        loggedIn("13800000000");
        go(AddEditAddressActivity.class);
        go(VIPCenterActivity.class);
        go(VipHistoryActivity.class);
    }
}
