/*
 * Plays a knowledge item end to end under Robolectric. The activity starts AudioPlayService, and
 * the test passes that start to a service instance it holds itself. It then checks the title and
 * comment count, play and pause with the button icon, and switching items through the chapter
 * sheet. ShadowMediaPlayer is given the same media info for every source before anything plays, so
 * prepared players can start.
 */
package com.alveren.sprout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.activity.KnowLedgePlayActivity;
import com.alveren.sprout.service.AudioPlayService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The little-knowledge player: KnowLedgePlayActivity with KnowledgePlayController driving AudioPlayService. */
public class KnowLedgePlayTest extends AppTest {

    @Test
    public void playsAKnowledgeItemWithItsCommentsAndSwitchesFromTheList() {
        // Every data source reports a 2000 ms duration, so players built from any course URL can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // This one instance gets the start below, and the test reads its mediaPlayer and
        // currentItem fields.
        AudioPlayService service = bindableService(AudioPlayService.class);

        Intent intent = new Intent("com.alveren.sprout.KNOW_LEDGE_PLAY").putExtra("goodsId", "601").putExtra("courseId", "60101");
        KnowLedgePlayActivity activity = Robolectric.buildActivity(KnowLedgePlayActivity.class, intent).setup().get();
        // the host's part: the started service gets its start
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Robolectric does not run a started service by itself, so the captured intent is passed
        // to onStartCommand with flags 0 and start id 1.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        waitFor(() -> "留言(1)".equals(activity.binding.subtitleText.getText().toString()));
        assertEquals("为什么天空是蓝色的", activity.binding.durationText.getText().toString());
        assertTrue(service.mediaPlayer.isPlaying());

        // Tapping play while playing pauses. The previous button then shows presenter.playIcon,
        // compared bitmap to bitmap.
        activity.findViewById(R.id.play).performClick();
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals(activity.presenter.playIcon, ((BitmapDrawable) activity.binding.previousButton.getDrawable()).getBitmap());

        // every knowledge item is listed in the chapter sheet; choosing the second one plays it
        activity.findViewById(R.id.chapterSelectButton).performClick();
        // Lets 100 ms of main-looper time pass so the sheet is showing before it is fetched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 is the second of three rows. Clicking it closes the sheet, switches the
        // service to course 60201 and loads that item's comment count.
        list.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("小蚂蚁怎样认路", activity.binding.durationText.getText().toString());
        assertEquals("60201", service.currentItem.getCourseId());
        waitFor(() -> "留言(0)".equals(activity.binding.subtitleText.getText().toString()));
        assertTrue(service.mediaPlayer.isPlaying());
    }
}
