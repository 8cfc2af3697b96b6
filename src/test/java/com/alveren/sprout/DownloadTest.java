/*
 * Covers offline content. Each test fetches a goods detail from the server and writes the course,
 * chapter and file rows through CourseDao the way the detail page does. It then runs
 * DownLoadService, which puts each file under the sprout/download folder named by the MD5 of its
 * URL, and checks the screens that list, play, read and delete these files. Playback tests bind
 * LocalAudioPlayService first and forward the activity's start request to it by hand. setUp resets
 * the database singleton and fixes every media length at 2000 ms, which the looper clock steps
 * rely on.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.activity.DownLoadChapterActivity;
import com.alveren.sprout.activity.LocalAudioPlayActivity;
import com.alveren.sprout.activity.LocalPBPlayActivity;
import com.alveren.sprout.activity.MainActivity;
import com.alveren.sprout.activity.MyDownLoadActivity;
import com.alveren.sprout.databinding.DownLoadChapterItemBinding;
import com.alveren.sprout.databinding.DownLoadCourseItemBinding;
import com.alveren.sprout.fragments.HomeWeightFragment;
import com.alveren.sprout.fragments.MyDownLoadFragment;
import com.alveren.sprout.service.DownLoadService;
import com.alveren.sprout.service.LocalAudioPlayService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.api.ApiClient;
import app.course.db.CourseDao;
import app.response.Attachment;
import app.response.Course;
import app.response.Goods;
import app.response.GoodsResponse;
import app.support.PreferenceHelper;
import entity.AudioChapter;
import entity.DownloadCourse;
import entity.DownloadFile;
import util.Md5Util;

/**
 * Downloads: a chapter saved as the detail page saves it, fetched from the stand-in by
 * DownLoadService, listed, played from disk and deleted; a picture book read from disk.
 */
public class DownloadTest extends AppTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // each test has its own data folder, so the database is opened afresh
        java.lang.reflect.Field instance = app.course.db.DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Every file lasts 2000 ms, so advancing the clock 2100 ms finishes exactly one chapter.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void chapterIsDownloadedListedPlayedFromDiskAndDeleted() {
        Goods goods = detail("302");
        // Saving only records the course, chapter and files; nothing is on disk until
        // DownLoadService runs.
        List<DownloadFile> files = save(goods, 0);
        // The path where the service is expected to write the chapter's first file, worked out
        // before the download so its absence and later presence can be checked.
        File audio = localFile(files.get(0).getSource());

        // the mine page opens My downloads; the stories page lists the saved course
        MyDownLoadActivity mine = Robolectric.buildActivity(MyDownLoadActivity.class,
                new Intent("com.alveren.sprout.MY_DOWN_LOAD")).setup().get();
        // Fragment 0 of My downloads is the stories page, which lists type 3 courses.
        MyDownLoadFragment stories = (MyDownLoadFragment) mine.fragments.get(0);
        RecyclerView courses = stories.binding.recyclerView;
        waitFor(() -> courses.getChildCount() == 1);
        // The row's binding is read from the laid-out child view, so this follows the wait for one
        // child.
        DownLoadCourseItemBinding courseRow = DataBindingUtil.getBinding(courses.getChildAt(0));
        assertEquals(goods.getName(), courseRow.titleText.getText().toString());
        courseRow.itemLayout.performClick();

        // Robolectric records the started activity without launching it, so the chapter screen is
        // built from the recorded intent.
        DownLoadChapterActivity chapters = Robolectric.buildActivity(DownLoadChapterActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        waitFor(() -> chapters.binding.listView.getChildCount() == 1);
        assertEquals("未下载", chapterRow(chapters, 0).sizeText.getText().toString());

        // download: the service fetches the file from the stand-in into the download folder
        chapterRow(chapters, 0).downloadButton.performClick();
        // The download button only requests the service; the test builds the service from that
        // recorded intent and runs its start command.
        Robolectric.buildService(DownLoadService.class, shadowOf(chapters).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> "已下载".equals(chapterRow(chapters, 0).sizeText.getText().toString()));
        assertTrue(audio.exists());
        assertTrue(audio.length() > 44);

        // play from disk
        chapterRow(chapters, 0).itemLayout.performClick();
        Intent play = shadowOf(chapters).getNextStartedActivity();
        assertEquals("com.alveren.sprout.LOCAL_AUDIO_PLAY", play.getAction());
        // Bound before the player activity is built, so the activity's binder connects to this
        // instance.
        LocalAudioPlayService service = bindableService(LocalAudioPlayService.class);
        LocalAudioPlayActivity player = Robolectric.buildActivity(LocalAudioPlayActivity.class, play).setup().get();
        // The start is forwarded only once the presenter has its binder and playlist.
        waitFor(() -> player.presenter.binder != null && !player.presenter.playlist.isEmpty());
        service.onStartCommand(shadowOf(player).getNextStartedService(), 0, 1);
        waitFor(() -> service.player.isPlaying());
        // The player's data source is the local file's path, not the remote URL.
        assertEquals(DataSource.toDataSource(audio.getPath()), shadowOf(service.player).getDataSource());
        assertEquals(goods.getCourseData().get(0).getName(), player.binding.titleText.getText().toString());

        // deleting the only chapter deletes the course, its file, and its row in My downloads
        chapterRow(chapters, 0).deleteButton.performClick();
        // Deleting asks for confirmation first; tapConfirmOk answers it.
        tapConfirmOk();
        waitFor(chapters::isFinishing);
        assertFalse(audio.exists());
        // CourseDao returns Rx observables; toBlocking().single() waits for the one result list.
        assertTrue(CourseDao.queryCoursesByType(3).toBlocking().single().isEmpty());
        // With no course left, the stories page of My downloads switches to the empty state
        // (viewState 2).
        waitFor(() -> stories.binding.stateView.viewState == 2);
    }

    @Test
    public void reopeningTheLocalPlayerShowsThePlayingChapterAndTheHomeBarOpensIt() {
        Goods goods = detail("303");
        // Course 303 has both chapters on disk, so the player can advance from the first to the
        // second.
        download(save(goods, 0));
        download(save(goods, 1));
        LocalAudioPlayService service = bindableService(LocalAudioPlayService.class);
        Intent first = new Intent("com.alveren.sprout.LOCAL_AUDIO_PLAY").putExtra("courseId", goods.getId())
                .putExtra("chapterId", goods.getCourseData().get(0).getId());
        LocalAudioPlayActivity player = Robolectric.buildActivity(LocalAudioPlayActivity.class, first).setup().get();
        waitFor(() -> player.presenter.binder != null && !player.presenter.playlist.isEmpty());
        service.onStartCommand(shadowOf(player).getNextStartedService(), 0, 1);
        waitFor(() -> service.player.isPlaying());
        // the first chapter lasts two seconds, then the second plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(service.index == 1 && service.player.isPlaying());

        // reopened from the first chapter's row, the player shows the chapter playing
        LocalAudioPlayActivity again = Robolectric.buildActivity(LocalAudioPlayActivity.class, first).setup().get();
        // Waits on chapters rather than playlist, since this screen is checked for the chapter
        // shown, not for a new start.
        waitFor(() -> again.presenter.binder != null && !again.presenter.chapters.isEmpty());
        assertEquals(goods.getCourseData().get(1).getName(), again.binding.titleText.getText().toString());

        // the home page shows its play bar when a chapter starts; the bar opens the local player on it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("com.alveren.sprout.MAIN")).setup().get();
        // Fragment 0 of the main screen is the home page, whose play bar appears once a chapter
        // starts.
        HomeWeightFragment home = (HomeWeightFragment) main.fragments.get(0);
        // Tapping the first row of the reopened player's playlist starts a chapter, which makes
        // the home bar show.
        laidOutRow(again.binding.playlistView, 0).performClick();
        waitFor(home.binding.playLayout::isShown);
        home.binding.playButton.performClick();
        Intent bar = shadowOf(main).getNextStartedActivity();
        assertEquals("com.alveren.sprout.LOCAL_AUDIO_PLAY", bar.getAction());
        assertEquals(goods.getId(), bar.getStringExtra("courseId"));
        // The chapter extra carries the service current item's getCourseId value.
        assertEquals(service.currentItem.getCourseId(), bar.getStringExtra("chapterId"));

        // closed from the notification, a chapter picked through the binder is prepared under a new notification
        service.sendBroadcast(new Intent("com.unfind.qulang.interest.voice.CLOSE"));
        shadowOf(Looper.getMainLooper()).idle();
        again.presenter.binder.playAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Playing through the binder after the close creates the notification manager again.
        assertTrue(service.notificationManager != null);
    }

    @Test
    public void pictureBookIsReadFromDisk() {
        // Goods 402 is a picture book, stored as course type 4.
        Goods goods = detail("402");
        List<DownloadFile> files = save(goods, 0);
        download(files);

        DownloadCourse book = CourseDao.queryCoursesByType(4).toBlocking().single().get(0);
        DownLoadChapterActivity chapters = Robolectric.buildActivity(DownLoadChapterActivity.class,
                new Intent("com.alveren.sprout.DOWN_LOAD_CHAPTER").putExtra("course", book)).setup().get();
        waitFor(() -> chapters.binding.listView.getChildCount() == 1);
        chapterRow(chapters, 0).itemLayout.performClick();
        Intent read = shadowOf(chapters).getNextStartedActivity();
        assertEquals("com.alveren.sprout.LOCAL_PB_PLAY", read.getAction());

        LocalPBPlayActivity reader = Robolectric.buildActivity(LocalPBPlayActivity.class, read).setup().get();
        waitFor(() -> reader.presenter.currentItem != null);
        // The reader opens on page 1 of 5 and plays that page's file, the first attachment.
        assertEquals("1/5", reader.binding.currentTimeText.getText().toString());
        assertEquals(5, reader.binding.pager.getAdapter().getCount());
        assertEquals(DataSource.toDataSource(localFile(files.get(0).getSource()).getPath()),
                shadowOf(reader.presenter.player).getDataSource());

        // turning to the last page plays its file; when it ends the end panel shows
        reader.binding.pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/5", reader.binding.currentTimeText.getText().toString());
        assertEquals(DataSource.toDataSource(localFile(files.get(4).getSource()).getPath()),
                shadowOf(reader.presenter.player).getDataSource());
        // Three seconds passes the 2000 ms length of the last page's file, after which the control
        // bar shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, reader.binding.controlBar.getVisibility());
    }

    @Test
    public void deletingOneOfTwoChaptersKeepsTheCourse() {
        Goods goods = detail("302");
        List<DownloadFile> first = save(goods, 0);
        download(first);
        List<DownloadFile> second = save(goods, 1);
        download(second);

        DownloadCourse course = CourseDao.queryCoursesByType(3).toBlocking().single().get(0);
        DownLoadChapterActivity chapters = Robolectric.buildActivity(DownLoadChapterActivity.class,
                new Intent("com.alveren.sprout.DOWN_LOAD_CHAPTER").putExtra("course", course)).setup().get();
        waitFor(() -> chapters.binding.listView.getChildCount() == 2);
        chapterRow(chapters, 0).deleteButton.performClick();
        tapConfirmOk();
        // The list drops to one row once the first chapter is gone.
        waitFor(() -> chapters.chapters.size() == 1);

        // One chapter is left, so the course and the screen remain.
        assertFalse(chapters.isFinishing());
        assertFalse(localFile(first.get(0).getSource()).exists());
        assertTrue(localFile(second.get(0).getSource()).exists());
        List<AudioChapter> left = CourseDao.queryChaptersByCourse(course.getCourseId()).toBlocking().single();
        assertEquals(1, left.size());
        assertEquals(second.get(0).getChapterId(), left.get(0).getChapterId());
        assertEquals(1, CourseDao.queryCoursesByType(3).toBlocking().single().size());
    }

    @Test
    public void editModeDeletesOnlyCheckedCourses() {
        // The picture book is saved but not downloaded; it sits on the other page of My downloads
        // and must survive the delete.
        List<DownloadFile> kept = save(detail("402"), 0);
        List<DownloadFile> removed = save(detail("302"), 0);
        download(removed);

        MyDownLoadActivity mine = Robolectric.buildActivity(MyDownLoadActivity.class,
                new Intent("com.alveren.sprout.MY_DOWN_LOAD")).setup().get();
        MyDownLoadFragment stories = (MyDownLoadFragment) mine.fragments.get(0);
        RecyclerView courses = stories.binding.recyclerView;
        // Only the type 3 course appears on the stories page, so one row.
        waitFor(() -> courses.getChildCount() == 1);
        // This button turns on edit mode: its text changes and the page's delete bar (rootLayout)
        // shows.
        mine.binding.button.performClick();
        assertEquals("完成", mine.binding.button.getText().toString());
        assertEquals(View.VISIBLE, stories.binding.rootLayout.getVisibility());
        DownLoadCourseItemBinding row = DataBindingUtil.getBinding(courses.getChildAt(0));
        // Only this row is checked before delete is tapped.
        row.checkIcon.performClick();
        stories.binding.getRoot().findViewById(R.id.delete).performClick();
        tapConfirmOk();
        waitFor(() -> stories.binding.stateView.viewState == 2);

        // the picture book on the other page was not checked and stays
        assertTrue(CourseDao.queryCoursesByType(3).toBlocking().single().isEmpty());
        List<DownloadCourse> left = CourseDao.queryCoursesByType(4).toBlocking().single();
        assertEquals(1, left.size());
        assertEquals(kept.get(0).getCourseId(), left.get(0).getCourseId());
        assertFalse(localFile(removed.get(0).getSource()).exists());
    }

    @Test
    public void otherCourseOpenedWhileOnePlaysKeepsItsChapterAndTheLastPlayed() {
        Goods playing = detail("303");
        download(save(playing, 0));
        download(save(playing, 1));
        Goods other = detail("302");
        download(save(other, 0));
        download(save(other, 1));
        // Bound after all four chapters are on disk and before either player screen is built.
        LocalAudioPlayService service = bindableService(LocalAudioPlayService.class);
        LocalAudioPlayActivity player = Robolectric.buildActivity(LocalAudioPlayActivity.class, new Intent("com.alveren.sprout.LOCAL_AUDIO_PLAY")
                .putExtra("courseId", playing.getId()).putExtra("chapterId", playing.getCourseData().get(0).getId())).setup().get();
        waitFor(() -> player.presenter.binder != null && !player.presenter.playlist.isEmpty());
        service.onStartCommand(shadowOf(player).getNextStartedService(), 0, 1);
        waitFor(() -> service.player.isPlaying());

        // the other course opens; the playing one moves to its next chapter before the new start reaches the service
        LocalAudioPlayActivity opened = Robolectric.buildActivity(LocalAudioPlayActivity.class, new Intent("com.alveren.sprout.LOCAL_AUDIO_PLAY")
                .putExtra("courseId", other.getId()).putExtra("chapterId", other.getCourseData().get(0).getId())).setup().get();
        // Waits for the other course's two chapters to be listed before the clock moves.
        waitFor(() -> opened.presenter.binder != null && opened.presenter.chapters.size() == 2);
        // 2100 ms ends the playing course's first chapter before the new start is forwarded, so
        // the service moves to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, service.index);
        assertTrue(opened.binding.titleText.isShown());
        assertEquals(other.getCourseData().get(0).getName(), opened.binding.titleText.getText().toString());
        // The last-played record still names the playing course, because opening the other one did
        // not start it.
        assertEquals(playing.getId(), PreferenceHelper.getAudioPlayType().getMainId());
    }

    /**
     * Returns the binding of the laid-out child at that position; callers wait for the child count
     * first.
     */
    private static DownLoadChapterItemBinding chapterRow(DownLoadChapterActivity screen, int index) {
        return DataBindingUtil.getBinding(screen.binding.listView.getChildAt(index));
    }

    private static File localFile(String url) {
        // Same folder and MD5-of-URL name the download is checked against.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/sprout/download", Md5Util.encode(url));
    }

    private static Goods detail(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // A one-element array lets the callback lambda store the reply, which waitFor then polls
        // for.
        GoodsResponse[] reply = new GoodsResponse[1];
        ApiClient.requestGoodsDetail(params, subscriber(r -> reply[0] = r));
        waitFor(() -> reply[0] != null);
        return reply[0].getData();
    }

    /** Saves one chapter of the goods as its detail page does before it starts DownLoadService. */
    private static List<DownloadFile> save(Goods goods, int index) {
        // Throws IndexOutOfBoundsException if the goods has fewer chapters than index + 1.
        Course chapter = goods.getCourseData().get(index);
        DownloadCourse course = new DownloadCourse();
        course.setCourseId(goods.getId());
        course.setName(goods.getName());
        course.setImage(goods.getImage());
        course.setType(goods.getType());
        course.setCategory(goods.getCategoryName());
        // The total counts every chapter of the goods, not just those saved.
        course.setTotalChapterNumber(goods.getCourseData().size());
        AudioChapter audioChapter = new AudioChapter();
        audioChapter.setStatus(1);
        audioChapter.setSize(chapter.getLength());
        audioChapter.setChapterId(chapter.getId());
        audioChapter.setName(chapter.getName());
        audioChapter.setCourseId(goods.getId());
        audioChapter.setImage(chapter.getImage());
        List<DownloadFile> files = new ArrayList<>();
        // One DownloadFile per attachment; a chapter without attachments yields an empty list,
        // which download cannot take because it reads files.get(0).
        for (Attachment attachment : chapter.getAttachment()) {
            DownloadFile file = new DownloadFile();
            file.setCourseId(goods.getId());
            file.setChapterId(chapter.getId());
            file.setLength(attachment.getLength());
            file.setSource(attachment.getResourceUrl());
            file.setName(attachment.getName());
            file.setAttachId(attachment.getId());
            file.setImageSource(attachment.getImage());
            files.add(file);
        }
        // The save reports success as its first emitted value; false or an error fails the test
        // here.
        assertTrue(CourseDao.saveCourseChapterAudio(course, audioChapter, files).toBlocking().first());
        return files;
    }

    /** Runs DownLoadService on the files and waits until every one is on disk and recorded. */
    private void download(List<DownloadFile> files) {
        // Copied into an ArrayList so it can go into the intent as a Serializable extra.
        Intent intent = new Intent(app, DownLoadService.class).putExtra("files", new ArrayList<>(files));
        Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
        // Every file from save shares one course and chapter id, so the first file's ids stand for
        // all of them.
        String courseId = files.get(0).getCourseId();
        String chapterId = files.get(0).getChapterId();
        waitFor(() -> {
            for (AudioChapter c : CourseDao.queryChaptersByCourse(courseId).toBlocking().single()) {
                if (c.getChapterId().equals(chapterId)) {
                    // The chapter is done when each of its files has a non-empty recorded path and
                    // exists on disk.
                    return c.getFiles().stream().allMatch(f -> !f.getPath().isEmpty() && localFile(f.getSource()).exists());
                }
            }
            // The chapter's row is not in the course yet, so polling goes on.
            return false;
        });
    }
}
