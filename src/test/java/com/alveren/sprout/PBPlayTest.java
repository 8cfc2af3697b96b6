/*
 * Plays a picture book in PBPlayActivity under Robolectric and checks page turning, the lock,
 * manual flipping and chapter changes. setUp makes every media source report a two-second clip,
 * opens goods 401 at course 40101 and waits for its state view to report 0. clipEnds then advances
 * the main looper just past one clip so the player's completion fires. Tests read the page label,
 * the pager index and the player's data source to see which page is shown and what it plays.
 */
package com.alveren.sprout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alveren.sprout.activity.PBPlayActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The picture-book player: PBPlayActivity with CoursePlayer, one page and sound clip per attachment. */
public class PBPlayTest extends AppTest {

    /**
     * Built fresh in setUp for each test.
     */
    private PBPlayActivity activity;

    @Before
    public void setUp() {
        // the device's player: every clip the stand-in serves lasts two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent("com.alveren.sprout.PB_PLAY").putExtra("goodsId", "401").putExtra("courseId", "40101");
        activity = Robolectric.buildActivity(PBPlayActivity.class, intent).setup().get();
        // Tests start only once the state view reports 0.
        waitFor(() -> activity.binding.stateView.viewState == 0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted, such as a toast or the start of playback.
        shadowOf(getMainLooper()).idle();
    }

    private String page() {
        return activity.binding.timeText.getText().toString();
    }

    /** A finger dragged right to left across the pager, dispatched through the view as touch events. */
    private void swipeLeft() {
        View pager = activity.binding.viewPager;
        // The gesture runs at half the pager's height, from 90% of its width down to 10%.
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 8; step++) {
            // Each of the eight moves shifts by a tenth of the width, 20 ms apart; step 8 lands at
            // 0.9 - 0.8 = 0.1.
            float x = pager.getWidth() * (0.9f - 0.1f * step);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        // A second of looper time lets the pager settle on its new page before the test reads it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private void clipEnds() {
        // 2100 ms is 100 ms past the 2000 ms clip length set in setUp, so one completion runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void pagesTurnAsTheirClipsEnd() {
        // The label reads current page over total, here page one of four.
        assertEquals("1/4", page());
        assertEquals(4, activity.binding.viewPager.getAdapter().getCount());
        // nothing sounds until the reader taps the start overlay
        assertFalse(activity.presenter.mediaPlayer.isPlaying());
        click(R.id.btn_menu);
        assertTrue(activity.presenter.mediaPlayer.isPlaying());
        assertEquals(View.GONE, activity.binding.startLayout.getVisibility());

        clipEnds();
        assertEquals("2/4", page());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The seek bar follows the zero-based page index, like the pager.
        assertEquals(1, activity.binding.progressSeekBar.getProgress());
        assertTrue(activity.presenter.mediaPlayer.isPlaying());

        clipEnds();
        clipEnds();
        assertEquals("4/4", page());
        clipEnds();
        // One more clip after the last page brings up the progress layout instead of turning a
        // page.
        assertEquals(View.VISIBLE, activity.binding.progressLayout.getVisibility());

        // After the book ends, previous takes it back to page one.
        click(R.id.btn_previous);
        assertEquals("1/4", page());
        assertEquals(View.GONE, activity.binding.progressLayout.getVisibility());
    }

    @Test
    public void lockManualFlipAndChapters() {
        click(R.id.btn_menu);
        click(R.id.btn_lock);
        // Locking hides the bottom controls.
        assertEquals(View.GONE, activity.binding.bottomLayout.getVisibility());
        // while locked only the lock button answers
        click(R.id.btn_mode);
        assertTrue(activity.presenter.mediaPlayer.isPlaying());
        click(R.id.btn_lock);
        assertEquals(View.VISIBLE, activity.binding.bottomLayout.getVisibility());

        click(R.id.btn_auto_flip);
        assertEquals("已经打开手动翻页", ShadowToast.getTextOfLatestToast());
        // With manual flipping on, a clip that ends leaves the page where it was and the player
        // stops.
        clipEnds();
        assertEquals("1/4", page());
        assertFalse(activity.presenter.mediaPlayer.isPlaying());

        // the second chapter is locked: it comes without pages or sound, so nothing of it plays
        DataSource played = shadowOf(activity.presenter.mediaPlayer).getDataSource();
        click(R.id.btn_next);
        assertEquals("此章节没有内容", ShadowToast.getTextOfLatestToast());
        assertEquals(played, shadowOf(activity.presenter.mediaPlayer).getDataSource());
        assertEquals("1/4", page());
    }

    @Test
    public void nextOntoTheLockedChapterKeepsTheBookGoing() {
        click(R.id.btn_menu);
        clipEnds();
        click(R.id.btn_next);
        assertEquals("此章节没有内容", ShadowToast.getTextOfLatestToast());
        // The page stays at 2/4, so the refused chapter does not reset the book.
        assertEquals("2/4", page());
        // the current chapter turns on to its next page, and 重播 plays its first page again
        clipEnds();
        assertEquals("3/4", page());
        click(R.id.btn_previous);
        assertEquals("1/4", page());
        assertTrue(activity.presenter.mediaPlayer.isPlaying());
    }

    @Test
    public void unlockedPagesFollowAFingerAndLockedOnesDoNot() {
        click(R.id.btn_menu);
        // Manual flipping is turned on so that only the swipe can turn the page.
        click(R.id.btn_auto_flip);
        DataSource first = shadowOf(activity.presenter.mediaPlayer).getDataSource();
        swipeLeft();
        assertEquals("2/4", page());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // A different data source shows the new page loaded its own clip.
        assertFalse(first.equals(shadowOf(activity.presenter.mediaPlayer).getDataSource()));
        assertTrue(activity.presenter.mediaPlayer.isPlaying());

        // Once locked, the same swipe leaves the pager on index 1.
        click(R.id.btn_lock);
        swipeLeft();
        assertEquals("2/4", page());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }
}
