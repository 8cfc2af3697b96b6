/*
 * Tests the main screen against the stub server: its four pages, and that the home page draws one
 * row of every widget type. It also checks that a widget with an unknown name is dropped, that the
 * tab widget keeps its goods after scrolling, and that a goods cell opens its detail. The bottom
 * tabs, the double back press to exit, and a session ended by a login elsewhere are covered too.
 * Home tests wait until presenter.weightList has more than one entry, then measure and lay out the
 * RecyclerView by hand at fixed sizes so rows exist without a window. positionOf and scrolledTo
 * find and show one widget at a time.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.MainActivity;
import com.alveren.sprout.fragments.HomeWeightFragment;
import com.alveren.sprout.fragments.ParentFragment;

import app.home.WidgetType;
import app.support.UserSession;
import stub.server.StubServer;

public class MainTest extends AppTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, new Intent("com.alveren.sprout.MAIN")).setup().get();
    }

    @Test
    public void fourPagesAndEveryWidgetOfTheHomePageDrawn() {
        MainActivity activity = launch();
        assertEquals(4, activity.pagerAdapter.getCount());
        // Pages 0 to 2 are home widget pages and page 3 is the parent page.
        for (int i = 0; i < 3; i++) {
            assertTrue(activity.fragments.get(i) instanceof HomeWeightFragment);
        }
        assertTrue(activity.fragments.get(3) instanceof ParentFragment);

        HomeWeightFragment home = (HomeWeightFragment) activity.fragments.get(0);
        waitFor(() -> home.presenter.weightList.size() > 1);
        // page "1" of the stand-in holds one widget of each kind; the presenter adds the bottom hint
        RecyclerView list = home.binding.recyclerView;
        // An exact height of 100,000 pixels lets every row lay out at once, so all entries get
        // bound rows, not just one screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        Set<Integer> drawn = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            drawn.add(list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
        Set<Integer> every = new TreeSet<>();
        // All fifteen types from 101 to 115 must be drawn, and the child count must equal
        // weightList's size, so no entry goes undrawn.
        for (int type = 101; type <= 115; type++) {
            every.add(type);
        }
        assertEquals(every, drawn);
        assertEquals(home.presenter.weightList.size(), list.getChildCount());
    }

    @Test
    public void aWidgetOfANameTheAppDoesNotKnowIsLeftOut() throws Exception {
        // a stand-in whose page "1" starts with a widget the app has no layout for
        JsonObject data;
        // The path is relative to the working directory, so the test has to run where stubs/data
        // exists.
        try (Reader r = new FileReader("stubs/data/catalogue.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        // The new page "1" is the unknown widget followed by the original widgets, which pushes
        // every known widget one place further into the served list.
        JsonArray page = new JsonArray();
        JsonObject live = new JsonObject();
        live.addProperty("widgetName", "live");
        page.add(live);
        page.addAll(data.getAsJsonObject("widgets").getAsJsonArray("1"));
        data.getAsJsonObject("widgets").add("1", page);
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        // A second server serves the edited file. The finally block points sprout.server back to
        // the shared server and stops this one, so later tests are unaffected.
        StubServer other = StubServer.start(0, file);
        // Set before launch so the app reads this server's url when it loads.
        System.setProperty("sprout.server", other.url());
        try {
            HomeWeightFragment home = (HomeWeightFragment) launch().fragments.get(0);
            waitFor(() -> home.presenter.weightList.size() > 1);
            RecyclerView list = home.binding.recyclerView;
            View top = scrolledTo(list, 1);
            assertEquals(101, list.getChildViewHolder(top).getItemViewType());
            assertTrue(top.isShown());
        } finally {
            System.setProperty("sprout.server", server.url());
            other.stop();
        }
    }

    @Test
    public void theTabWidgetKeepsItsGoodsWhenScrolledBackTo() {
        HomeWeightFragment home = (HomeWeightFragment) launch().fragments.get(0);
        waitFor(() -> home.presenter.weightList.size() > 1);
        RecyclerView list = home.binding.recyclerView;
        int tab = positionOf(home, WidgetType.TAB);
        // The tab row's text starts with its tab titles and then its first goods; the text is also
        // the assert message.
        String shown = shownText(scrolledTo(list, tab));
        assertTrue(shown, shown.startsWith("故事|绘本|推荐|小熊的睡前故事|"));
        // Scrolling to the top and then to the last row moves the tab row off screen so it gets
        // recycled. When it is scrolled back, its text must be the same.
        scrolledTo(list, 0);
        scrolledTo(list, list.getAdapter().getItemCount() - 1);
        assertEquals(shown, shownText(scrolledTo(list, tab)));
    }

    @Test
    public void aGoodsOfTheMultiStripOpensItsDetail() {
        MainActivity activity = launch();
        HomeWeightFragment home = (HomeWeightFragment) activity.fragments.get(0);
        waitFor(() -> home.presenter.weightList.size() > 1);
        RecyclerView list = home.binding.recyclerView;
        int multi = positionOf(home, WidgetType.GOODS_MUL);
        RecyclerView strip = scrolledTo(list, multi).findViewById(R.id.recycler_view);
        // The cell at position 3 of the inner strip is the one expected to open goods 104.
        View cell = strip.findViewHolderForAdapterPosition(3).itemView;
        cell.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.GOODS_DETAIL", next.getAction());
        assertEquals("104", next.getStringExtra("goodsId"));
    }

    /** The position of the home page's first widget of this type. */
    private static int positionOf(HomeWeightFragment home, WidgetType type) {
        int position = 0;
        // There is no bounds check, so a type missing from the list throws
        // IndexOutOfBoundsException.
        while (home.presenter.weightList.get(position).getWidgetType() != type) {
            position++;
        }
        return position;
    }

    /** Scrolls the list to a position on a 1080x600 screen and returns the row shown there. */
    private static View scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out after scrollToPosition applies the scroll, since no frame is
        // drawn. The row must then be bound, or the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        MainActivity activity = launch();
        activity.binding.mineTab.performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.binding.categoryTab.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        // The same ACTION_DOWN event is sent twice: the first only shows the press-again toast,
        // the second finishes.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.press_back_one_more), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoginOnAnotherPhoneEndsTheSessionAndMainPromptsForLogin() throws Exception {
        loggedIn("13900002101");
        // the same phone logs in again elsewhere, straight at the stand-in, which ends the app's token
        post("/app/sms/send-message", "phone=13900002101");
        // The code for this second login is read from the server after the send post above.
        post("/app/login/index", "phone=13900002101&code=" + server.lastSmsCode("13900002101"));
        MainActivity activity = launch();
        waitFor(() -> dialogText().contains(activity.getString(R.string.please_login)));
        assertFalse(UserSession.isLoggedIn());
        // The prompt shown after the session ends has its cancel button gone, leaving only the way
        // to login.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).getVisibility());
    }

    /**
     * Sends a form-encoded POST and discards the body. The status is not checked, so a failed call
     * shows up only in later waits.
     */
    private static void post(String path, String form) throws Exception {
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.discarding());
    }
}
