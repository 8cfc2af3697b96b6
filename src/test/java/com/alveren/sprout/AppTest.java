package com.alveren.sprout;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.alveren.sprout.activity.MyOrderActivity;
import com.alveren.sprout.fragments.MallListOrderFragment;
import com.alveren.sprout.fragments.MallOrderFragment;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.response.UserInfoResponse;
import app.support.ConfirmDialog;
import app.support.PreferenceHelper;
import app.support.UserSession;
import base.BaseResponse;
import base.MemoryCache;
import stub.server.StubServer;

/**
 * Base of the app's tests: starts the server stand-in for each test class, points the app at it through the
 * setting sprout.server, and lets a test wait for replies, which reach the main looper from
 * RxJava's io threads. The WeChat SDK's old class files carry no stack maps, which the JVM refuses
 * unless Robolectric instruments (and so rewrites) them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public abstract class AppTest {

    protected static StubServer server;

    /** Each test class gets the stand-in as its data file starts it. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("sprout.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test starts as a fresh process would: no user in memory, and no subscribers left on
     * the event bus by the screens of earlier tests (Robolectric never destroys them).
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        MemoryCache.getInstance().remove("user");
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Does the system's part for one of the app's own services of the manifest, which Robolectric
     * leaves undone: creates the service and hands its binder to each bindService for it.
     */
    protected static <T extends Service> T bindableService(Class<T> type) {
        T service = Robolectric.buildService(type).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
        return service;
    }

    /** Logs a phone in through the app's own calls and keeps the user as LoginPresenter does. */
    protected static void loggedIn(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        BaseResponse[] sent = new BaseResponse[1];
        ApiClient.requestSendSms(params, subscriber(r -> sent[0] = r));
        waitFor(() -> sent[0] != null);
        params.put("code", server.lastSmsCode(phone));
        UserInfoResponse[] login = new UserInfoResponse[1];
        ApiClient.requestLogin(params, subscriber(r -> login[0] = r));
        waitFor(() -> login[0] != null);
        assertNotNull(login[0].getData());
        PreferenceHelper.saveLoginUser(login[0].getData());
        UserSession.refreshUser();
    }

    /** Every text shown in a view tree, "|"-separated; lists are laid out on a 1080x1920 screen first. */
    protected static String shownText(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        StringBuilder out = new StringBuilder(v instanceof TextView && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(shownText(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Every text of the dialog shown last, as shownText gives it ("" while none shows). */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : shownText(dialog.getWindow().getDecorView());
    }

    /** Taps the ok button of the app's confirm dialog shown last, once its bindings ran. */
    protected static void tapConfirmOk() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ConfirmDialog.dialog.findViewById(R.id.okButton).performClick();
    }

    /** The row at a position, after a frame has laid out the list's latest data. */
    protected static View laidOutRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens my orders and returns the mall list page "all" once its orders are laid out. */
    protected static MallListOrderFragment mallOrders() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MallOrderFragment mall = (MallOrderFragment) activity.presenter.fragments.get(0);
        MallListOrderFragment[] page = new MallListOrderFragment[1];
        waitFor(() -> {
            for (Fragment f : mall.getChildFragmentManager().getFragments()) {
                if (f instanceof MallListOrderFragment && ((MallListOrderFragment) f).presenter != null
                        && ((MallListOrderFragment) f).binding.recyclerView.getChildCount() > 0) {
                    page[0] = (MallListOrderFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The message of the confirm dialog shown last, or null before any. */
    protected static String message() {
        return ConfirmDialog.dialog == null ? null : ((TextView) ConfirmDialog.dialog.findViewById(R.id.message)).getText().toString();
    }

    /** A subscriber for a call of the app's own that a test makes; an error fails the test. */
    protected static <T> ApiSubscriber<T> subscriber(java.util.function.Consumer<T> onNext) {
        return new ApiSubscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(T t) {
                onNext.accept(t);
            }
        };
    }
}
