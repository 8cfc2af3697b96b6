/*
 * Walks the app in one test: the splash and its permission dialog, an SMS login against the test
 * server, the add-baby screen backed out of, each entry of the mine tab, then a story, its player
 * and the search from the home tab. After the splash, every step taps a view, takes the intent the
 * activity started and passes it to open, which resolves it as the system would, builds and shows
 * the activity, prints it, waits and saves a numbered screenshot. Each tap is followed by settle
 * or waitFor so server replies arrive before the next intent is read. The shots counter gives the
 * PNG files their running order.
 */
package com.alveren.sprout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.alveren.sprout.activity.MainActivity;
import com.alveren.sprout.service.AudioPlayService;

/**
 * The start command's launcher (README): Robolectric hosts the app as a device would, against the
 * server stand-in. It launches SplashActivity as the launcher does, follows the app as a user
 * would, prints each activity it reaches and saves a PNG of each screen under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    /**
     * Relative to the working directory; start creates it, and a later run overwrites files with
     * the same names.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Running count of this instance, prefixed to each file name so the files sort in visit order.
     */
    private int shots;

    @Test
    public void start() throws IOException {
        SCREENS.mkdirs();
        // Set before the splash is built; the six-second idle after the dialog is longer than
        // these five seconds, so the splash has moved on when its next started activity is read.
        SplashActivity.countdownSeconds = 5;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        reached(splash);
        // The first shot is taken once the skip text shows and passes the latest dialog, so shot
        // draws it over the splash.
        waitFor(() -> splash.skipText.getVisibility() == View.VISIBLE);
        shot(splash, ShadowDialog.getLatestDialog());
        // The permission dialog is confirmed before time is advanced; the login screen is then
        // read from the splash's started activities.
        splash.permissionDialog.dialog.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity login = open(shadowOf(splash).getNextStartedActivity());
        // logs a new user in with the code the stand-in made (it only logs it)
        String phone = "13800000001";
        ((EditText) login.findViewById(R.id.phone_edit_text)).setText(phone);
        login.findViewById(R.id.registerButton).performClick();
        // The SMS request completes on another thread, so this polls until the server has recorded
        // a code for the phone.
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.code_edit_text)).setText(server.lastSmsCode(phone));
        login.findViewById(R.id.login).performClick();
        // peek leaves the intent in place, so the get that follows can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent addBaby = shadowOf(login).getNextStartedActivity();
        // The baby screen is built from a copy, while the original intent is what receiveResult
        // gets, paired with the result code and data the back press left.
        Activity baby = open(new Intent(addBaby));
        baby.onBackPressed();
        // Handing the baby screen's result back to login is what has login start the main activity
        // read next.
        shadowOf(login).receiveResult(addBaby, shadowOf(baby).getResultCode(), shadowOf(baby).getResultIntent());
        MainActivity main = (MainActivity) open(shadowOf(login).getNextStartedActivity());
        // Switches to the mine tab, so the entries below can be found from main.
        main.binding.mineTab.performClick();
        settle();
        shot(main, null);
        // the mine page's entries, each opening its screen as a tap does
        int[] entries = {R.id.booksGridView, R.id.myOrderTextView, R.id.cashTextView, R.id.beasListTextView,
                R.id.signTextView, R.id.my_book_shelf, R.id.subscribeTextView,
                R.id.myHistoryTextView, R.id.myDownloadTextView, R.id.settingTextView, R.id.feedbackTextView,
                R.id.customerServiceTextView, R.id.ys_hz_btn};
        // Each entry is tapped from main; one that starts nothing leaves next null and is skipped,
        // and the screens that were opened are never closed.
        for (int entry : entries) {
            main.findViewById(entry).performClick();
            settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                Activity screen = open(next);
                // Only the books grid goes one level deeper, into a goods it lists.
                if (entry == R.id.booksGridView) {
                    // a goods of the mall, on to its detail
                    tapText(screen, "磁力积木");
                    open(shadowOf(screen).getNextStartedActivity());
                }
            }
        }
        // back on the home page: a story, then the search
        main.binding.homeTab.performClick();
        settle();
        tapText(main, "小熊的睡前故事");
        Activity story = open(shadowOf(main).getNextStartedActivity());
        // its player, bound to the player service as the system binds it
        bindableService(AudioPlayService.class);
        tapText(story, "播放全部");
        open(shadowOf(story).getNextStartedActivity());
        // Back on main, its search view starts the search screen.
        main.findViewById(R.id.search_view).performClick();
        open(shadowOf(main).getNextStartedActivity());
    }

    /** Taps the view showing a text, as a finger on it would (its nearest clickable parent). */
    private static void tapText(Activity activity, String text) {
        // The search starts at the window's decor view, and the first match in depth-first order
        // wins.
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs parents until one has a click listener; going past the root, whose parent is not
        // a View, gives null.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        // settle follows the click, so an intent or reply it causes is in place for the caller.
        view.performClick();
        settle();
    }

    /**
     * Depth-first with children in index order; a TextView matches only on exact text and only
     * while isShown, so hidden views with the same text are passed over.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity an intent names, as the system resolves it, and shows it. */
    private Activity open(Intent intent) throws IOException {
        // The package manager's match is used for an implicit intent, and the intent's explicit
        // component when nothing resolves.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = info != null ? info.activityInfo.name : intent.getComponent().getClassName();
        try {
            // A class that cannot be found is rethrown as IOException, so start keeps a single
            // throws clause.
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            // Built with the same intent it was started with, so extras reach the screen as on a
            // device.
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            reached(activity);
            // settle before the shot gives the screen time to show data from the server.
            settle();
            shot(activity, null);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    private static void reached(Activity activity) {
        System.out.println("[start] reached " + activity.getClass().getSimpleName());
    }

    /** Lets the stand-in's replies arrive and the screen settle. */
    private static void settle() {
        // Fixed 1.5 seconds of wall time with no condition, so unlike waitFor it never fails; each
        // round advances looper time by 100 ms and sleeps 50 ms so io-thread replies can arrive,
        // and an interrupt ends it early.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void shot(Activity activity, Dialog dialog) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Drawn at the decor view's laid-out size; with the configured 360x640 dp at xhdpi that is
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres a showing dialog: a 300x200 dialog over 720x1280 is moved by (210, 540)
            // before it is drawn.
            canvas.translate((view.getWidth() - top.getWidth()) / 2f, (view.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        // shots is raised before use, so the first file is 01-SplashActivity.png.
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] saved " + file);
    }
}
