/*
 * Exercises the online audio player under Robolectric. Each test opens AudioPlayActivity with
 * goods and course extras and hands the service start the activity requests to a bound
 * AudioPlayService by hand. It then advances the main looper clock so that the two-second media
 * finish and the service moves on, reports, or stops. Assertions read the activity's binding and
 * presenter bitmaps, the service's player, index and current item, the saved last-played record
 * and the requests the server recorded. setUp must run first, since it fixes the media length and
 * binds the service that every open call feeds.
 */
package com.alveren.sprout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.sprout.activity.AudioPlayActivity;
import com.alveren.sprout.service.AudioPlayService;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.support.PreferenceHelper;

/** The audio player: AudioPlayActivity with AudioPlayController driving AudioPlayService. */
public class AudioPlayTest extends AppTest {

    /**
     * Application used with shadowOf to pick up the services the activity starts, and as the
     * context for inflating the notification's remote views.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bound in setUp; tests call onStartCommand on this instance directly, so the start the
     * activity requests and every later assertion refer to the same service object.
     */
    private AudioPlayService service;

    @Before
    public void setUp() {
        // the device's player: every file the stand-in serves lasts two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Logs in before the service is bound and before any activity is built, so the player's
        // requests are made as that user.
        loggedIn("13800000013");
        service = bindableService(AudioPlayService.class);
    }

    /** Opens the player with the extras its callers pass, and hands the start on to the service as the host does. */
    private AudioPlayActivity open(String goodsId, String courseId) {
        // The action and the two string extras match what the tests expect callers of the player
        // to send; goodsId picks the story and courseId the chapter to start at.
        Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY").putExtra("goodsId", goodsId).putExtra("courseId", courseId);
        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        // The activity requests its service start asynchronously, so this polls until Robolectric
        // has recorded it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Robolectric records started services without running them, so the recorded intent is
        // passed to the bound instance with startId 1; getNextStartedService also consumes it, so
        // a second open only sees its own start.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // Runs the main-thread work posted by the start (prepare, play, screen update), so the
        // returned activity already shows the chapter that plays.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws ClassCastException if the view holds any drawable other than a BitmapDrawable;
     * callers compare the result by identity with the presenter's bitmaps through assertSame.
     */
    private static Object shownBitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void playlistMovesToTheNextItemAndReportsListenTime() {
        // Counts the reports already recorded, so the later waitFor and get(reports) pick out the
        // first report this test causes.
        int reports = server.received("/app/listen/update-listen-time").size();
        AudioPlayActivity activity = open("301", "30101");
        assertEquals("小熊找月亮", activity.binding.textTitle.getText().toString());
        assertEquals("故事播放", activity.binding.textTime.getText().toString());
        assertTrue(service.mediaPlayer.isPlaying());
        // While playing, the view bound as buttonFavorite shows the presenter's pauseBitmap;
        // notificationPlaysPausesAndCloses checks the switch to playBitmap on pause.
        assertSame(activity.presenter.pauseBitmap, shownBitmap(activity.binding.buttonFavorite));

        // 2100 ms passes the 2000 ms length set in setUp, so the first chapter completes and the
        // service moves to index 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, service.playerBinder.getCurrentIndex());
        assertEquals("30102", service.currentItem.getCourseId());
        assertTrue(service.mediaPlayer.isPlaying());
        // the screen and the last-played record follow to the next chapter
        assertEquals("小熊种花", activity.binding.textTitle.getText().toString());
        assertEquals("30102", PreferenceHelper.getAudioPlayType().getSecondId());
        waitFor(() -> server.received("/app/listen/update-listen-time").size() > reports);
        Map<String, Object> report = server.received("/app/listen/update-listen-time").get(reports);
        assertEquals("301", String.valueOf(report.get("goodsId")));
        assertEquals("30101", String.valueOf(report.get("courseId")));
        // The finished chapter lasted 2000 ms and is reported as progress 2, one unit per second.
        assertEquals("2", String.valueOf(report.get("progress")));

        // the third chapter is neither free nor bought: playing stops there with the VIP notice
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("播放该音频需要VIP权限", ShadowToast.getTextOfLatestToast());
        assertFalse(service.mediaPlayer.isPlaying());
    }

    @Test
    public void playAfterTheStoryEndedShowsTheFirstChapter() {
        // Chapter 30204 ends after 2100 ms and no following chapter starts, so the player is
        // stopped before the button is pressed.
        AudioPlayActivity activity = open("302", "30204");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(service.mediaPlayer.isPlaying());
        // Pressing play once the story has ended restarts at 30201, and both the title and the
        // last-played record move to that chapter.
        activity.binding.getRoot().findViewById(R.id.button_favorite).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals("人之初", activity.binding.textTitle.getText().toString());
        assertEquals("30201", PreferenceHelper.getAudioPlayType().getSecondId());
    }

    @Test
    public void openingAnotherChapterOfThePlayingStoryShowsTheChapterThatPlays() {
        // here each file lasts a minute: the first chapter still plays when the player opens again
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open("302", "30201");
        // The second open asks for 30203 while 30201 still plays; the service keeps 30201 and the
        // new screen shows it rather than the chapter requested.
        AudioPlayActivity again = open("302", "30203");
        assertEquals("30201", service.currentItem.getCourseId());
        // a sticky restart by the system brings no intent, and the chapter plays on
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
        assertEquals("30201", service.currentItem.getCourseId());
        assertEquals("人之初", again.binding.textTitle.getText().toString());
        assertEquals("30201", PreferenceHelper.getAudioPlayType().getSecondId());
    }

    @Test
    public void notificationPlaysPausesAndCloses() {
        AudioPlayActivity activity = open("302", "30202");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification the service posts under the id 829.
        Notification notification = shadowOf(manager).getNotification(829);
        // Inflating the RemoteViews into a real view tree lets the test click the notification's
        // buttons like ordinary views.
        View view = notification.contentView.apply(app, new FrameLayout(app));

        // The first tap pauses; idle delivers the broadcast, and the screen's button switches to
        // playBitmap.
        view.findViewById(R.id.iv_play_pause).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(service.mediaPlayer.isPlaying());
        assertSame(activity.presenter.playBitmap, shownBitmap(activity.binding.buttonFavorite));

        view.findViewById(R.id.iv_play_pause).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(service.mediaPlayer.isPlaying());
        assertSame(activity.presenter.pauseBitmap, shownBitmap(activity.binding.buttonFavorite));

        // Close both stops the player and finishes the activity.
        view.findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());

        // a cover that arrives after closing goes onto the views alone
        service.currentIndex = 1;
        service.showCoverNotification();
        waitFor(() -> service.playlist.get(1).getName().equals(((TextView) service.remoteViews.apply(app, new FrameLayout(app))
                .findViewById(R.id.tv_play_title)).getText().toString()));
        // play through the binder prepares the item again under a new notification
        assertTrue(service.playerBinder.togglePlayPause());
        shadowOf(getMainLooper()).idle();
        assertTrue(service.mediaPlayer.isPlaying());
        // After the close, a notification under id 829 is posted again once playback restarts.
        assertNotNull(shadowOf(manager).getNotification(829));
    }

    @Test
    public void playButtonsAndShelf() {
        AudioPlayActivity activity = open("301", "30101");
        // the next chapter is free, the one after it needs VIP
        activity.binding.getRoot().findViewById(R.id.button_next).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("小熊种花", activity.binding.textTitle.getText().toString());
        // The blocked chapter is refused at once: the toast appears and the title stays on the
        // free chapter without idling the looper.
        activity.binding.getRoot().findViewById(R.id.button_next).performClick();
        assertEquals("播放该音频需要VIP权限", ShadowToast.getTextOfLatestToast());
        assertEquals("小熊种花", activity.binding.textTitle.getText().toString());

        // Counted before the tap for the same reason as the listen reports above: only a request
        // made after it ends the wait.
        int sends = server.received("/app/collection/confirm-collection").size();
        // The view with id button_play adds the goods to the shelf here; afterwards buttonPlay
        // shows the presenter's shelfCollectedIcon.
        activity.binding.getRoot().findViewById(R.id.button_play).performClick();
        waitFor(() -> server.received("/app/collection/confirm-collection").size() > sends);
        assertSame(activity.presenter.shelfCollectedIcon, shownBitmap(activity.binding.buttonPlay));
        List<Map<String, Object>> sent = server.received("/app/collection/confirm-collection");
        // goodsIds is checked as a string with contains, so the check holds whether it was sent as
        // one value or as a list.
        assertTrue(String.valueOf(sent.get(sent.size() - 1).get("goodsIds")).contains("301"));
    }

    @Test
    public void aChapterNoLongerListedOpensAtTheFirst() {
        // 30209 is not among the story's chapters, so the player opens at the first one, 30201,
        // and shows content rather than an error.
        AudioPlayActivity activity = open("302", "30209");
        // viewState 0 goes with the content being shown, as the visible title confirms.
        assertEquals(0, activity.binding.stateView.viewState);
        assertTrue(activity.binding.textTitle.isShown());
        assertEquals("人之初", activity.binding.textTitle.getText().toString());
        assertEquals("30201", service.currentItem.getCourseId());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        // Built without open because no service start is expected for goods the server does not
        // know.
        Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY").putExtra("goodsId", "999").putExtra("courseId", "1");
        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        // viewState 1 is the error state; its refresh button shows the server's message as its
        // text.
        waitFor(() -> activity.binding.stateView.viewState == 1);
        assertEquals("内容不存在", ((TextView) activity.binding.getRoot().findViewById(R.id.button_refresh)).getText().toString());
    }
}
