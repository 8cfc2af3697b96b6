/*
 * Plays a picture book chapter page by page, showing each page's image in a ViewPager and playing
 * its audio file through one shared MediaPlayer. initialize wires the click, seek-bar and pager
 * listeners, creates the player and countdown handler, then calls loadChapters, which queries the
 * chapters off the main thread, builds one image view per file and calls preparePlayback.
 * preparePlayback is the single point where pageIndex becomes sound: it loads the page's audio,
 * and onPrepared starts it. onCompletion advances pageIndex when autoNext is set. Because every
 * path reads currentChapter and pageIndex, those two fields must be updated before preparePlayback
 * is called.
 */
package app.ui;

import entity.AudioChapter;
import entity.DownloadFile;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.course.db.CourseDao;
import app.support.StatusBarHelper;

import com.alveren.common.adapter.FeiPagerViewAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LocalPbPlayBinding;
import com.alveren.sprout.databinding.PbImageItemBinding;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.support.AppUtils;
import util.ImageLoader;
import util.Logger;
import app.util.ToastUtils;

/**
 * Holds all player and UI state in public fields, read directly by the nested CountdownHandler.
 */
public class PictureBookPlayer {

    public LocalPbPlayBinding binding;
    public AppCompatActivity activity;
    public MediaPlayer player;
    public List<AudioChapter> chapters;
    public TextView errorText;

    // 定时关闭的剩余秒数
    public int countdown = 0;
    /**
     * Only when true does a countdown that reaches zero finish the activity.
     */
    public boolean countdownActive = false;
    public CountdownHandler timerHandler;
    /**
     * Tracks the side panel: true shows sideLayout and the selected favorite icon.
     */
    public boolean imageToggled = false;
    public boolean silentMode = false;
    // 播放完成后自动翻到下一页
    public boolean autoNext = true;
    public boolean overlayVisible = false;

    /**
     * Index into chapters; loadChapters reads it without resetting it, so a reload reopens the
     * same chapter.
     */
    public int chapterIndex = 0;
    /**
     * Zero-based page within currentChapter, used both as the pager position and as the file
     * index.
     */
    public int pageIndex = 0;
    public AudioChapter currentChapter;
    public String courseId;
    public String chapterId;
    /**
     * The DownloadFile whose audio was last handed to the player.
     */
    public DownloadFile currentItem;
    public List<View> pageViews;
    public FeiPagerViewAdapter pagerAdapter;

    /**
     * Decoded once in initialize; playIcon is shown while paused and pauseIcon while playing.
     */
    public Bitmap playIcon;
    public Bitmap pauseIcon;

    /**
     * Only stores references; initialize must run before any other method, since it creates the
     * player, handler and errorText.
     */
    public PictureBookPlayer(AppCompatActivity activity, LocalPbPlayBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Dispatches every click from the binding by view id; ids not listed fall through and do
     * nothing.
     */
    private void handleClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.headerCloseButton: {
                // 关闭当前页面
                activity.finish();
                activity.overridePendingTransition(R.anim.act_no_anim, R.anim.act_exit);
                return;
            }
            case R.id.font_button: {
                // 从头重新播放当前章节
                restartChapter();
                return;
            }
            case R.id.last_button: {
                nextChapter();
                return;
            }
            case R.id.share_button: {
                // Assumes the player exists, which holds between initialize and release.
                if (player.isPlaying()) {
                    player.pause();
                    binding.shareButton.setImageBitmap(playIcon);
                } else {
                    player.start();
                    binding.shareButton.setImageBitmap(pauseIcon);
                }
                return;
            }
            case R.id.listenTimeText: {
                // 增加阅读时长
                countdown += 60 * 15;
                // Clearing the pending tick first keeps a single one-second chain running, however
                // often this is clicked.
                timerHandler.removeMessages(901);
                // Each click adds 900 seconds: 900, 1800, 2700, 3600 stay active, and a fifth
                // click reaches 4500, which clears the timer and hides it.
                if (countdown > 3600) {
                    countdown = 0;
                    countdownActive = false;
                    binding.totalTimeText.setVisibility(View.GONE);
                } else {
                    countdownActive = true;
                    binding.totalTimeText.setVisibility(View.VISIBLE);
                    timerHandler.sendEmptyMessage(901);
                }
                return;
            }
            case R.id.favoriteButton: {
                imageToggled = !imageToggled;
                Resources resources = activity.getResources();
                Bitmap image = BitmapFactory.decodeResource(resources,
                        imageToggled ? R.mipmap.favorite_image_selected : R.mipmap.favorite_image);
                binding.favoriteButton.setImageBitmap(image);
                binding.sideLayout.setVisibility(imageToggled ? View.VISIBLE : View.GONE);
                return;
            }
            case R.id.muteLayout: {
                // Changes the device ringer mode, not the player volume.
                silentMode = !silentMode;
                AudioManager audioManager = (AudioManager) activity.getSystemService(Service.AUDIO_SERVICE);
                // vibrate mode
                if (silentMode) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                } else {
                    // Leaving silent mode also raises the ring stream to its maximum and shows the
                    // system volume UI.
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, max,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return;
            }
            case R.id.autoNextLayout: {
                // When autoNext is off, onCompletion only pauses and stays on the current page.
                autoNext = !autoNext;
                Resources resources = activity.getResources();
                Bitmap image = BitmapFactory.decodeResource(resources,
                        autoNext ? R.mipmap.auto_next_selected : R.mipmap.auto_next);
                binding.playButton.setImageBitmap(image);
                return;
            }
            case R.id.settingButton: {
                binding.headerLayout.setVisibility(View.GONE);
                return;
            }
            case R.id.listButton: {
                // Toggles the divider between no color (0) and the color from
                // AppUtils.toColor(30).
                if (overlayVisible) {
                    overlayVisible = false;
                    binding.divider.setBackgroundColor(0);
                } else {
                    overlayVisible = true;
                    int color = AppUtils.toColor(30);
                    binding.divider.setBackgroundColor(color);
                }
            }
        }
    }

    /**
     * Leaves player null, so later calls to preparePlayback return at once.
     */
    public void release() {
        // The player is stopped if it is playing, then always released and nulled. The pending
        // countdown tick is always removed so it cannot close the activity later.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }

        if (timerHandler != null) {
            timerHandler.removeMessages(901);
        }
    }

    /**
     * Overwrites the ids from the intent and reloads; errorText and the player must already be set
     * up by initialize.
     */
    public void readIntent(Intent intent) {
        courseId = intent.getStringExtra("courseId");
        chapterId = intent.getStringExtra("chapterId");
        Logger.log("courseId = " + courseId + "        chapterId = " + chapterId);

        // 加载绘本章节
        loadChapters();
    }

    public void initialize(String courseId, String chapterId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        Resources resources = activity.getResources();
        playIcon = BitmapFactory.decodeResource(resources, R.mipmap.share_image);
        pauseIcon = BitmapFactory.decodeResource(resources, R.mipmap.pause_icon);

        // 处理状态栏
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        // Pushes listButton down by the status bar height so it is not drawn under the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.listButton.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.listButton.setLayoutParams(layoutParams);

        // 错误状态的视图
        View childAtError = binding.stateView.getView(1);
        errorText = childAtError.findViewById(R.id.errorText);

        // Keeps an existing player, so initialize can run again without creating a second one.
        if (player == null) {
            createMediaPlayer();
        }

        binding.setOnClickListener(this::handleClick);
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Acts only when the drag ends; because the bar's max is the page count minus one, the
            // progress value is directly the page index.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                pageIndex = progress;
                preparePlayback();
            }
        });
        // Swiping the pager sets the page and replays from that page's audio.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                // 翻页后更新播放的序号
                preparePlayback();
            }
        });
        // Must exist before any click on listenTimeText, which posts to it.
        timerHandler = new CountdownHandler(this);

        // Runs last so the listeners and errorText are in place when the query's callbacks arrive.
        loadChapters();
    }

    public final void showEndPanel() {
        binding.controlBar.setVisibility(View.VISIBLE);
    }

    /**
     * Routes the player's callbacks to this class; only the prepared and completion callbacks
     * change state.
     */
    public final void createMediaPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(player -> {
            // 播放资源准备完毕，开始播放
            this.onPrepared(player);
        });
        player.setOnErrorListener((mediaPlayer, what, extra) -> onPlayerError(mediaPlayer, what, extra));
        player.setOnCompletionListener(player -> onCompletion(player));
        player.setOnBufferingUpdateListener((mediaPlayer, percent) -> onBufferingUpdate(mediaPlayer, percent));
        // A partial wake lock keeps the CPU running during playback with the screen off.
        player.setWakeMode(activity.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    }

    /**
     * Reached after prepareAsync in preparePlayback, so every page starts playing as soon as its
     * file is ready.
     */
    private void onPrepared(MediaPlayer player) {
        // 播放资源已经准备好了，随时可以进行播放
        player.start();
        binding.shareButton.setImageBitmap(pauseIcon);
    }

    public static boolean onPlayerError(MediaPlayer player, int what, int extra) {
        // 这里播放音频资源出现错误
        Logger.log("[audio]音频资源加载出错");
        // Returning false makes MediaPlayer call the completion listener next, so an unplayable
        // page still goes through onCompletion.
        return false;
    }

    private void onCompletion(MediaPlayer player) {
        // 音频资源播放完毕，这里要对列表项进行处理
        // 开启自动播放时就播放下一页
        Logger.log("[audio]音频资源播放完成");
        // Pausing here keeps the play/pause button logic consistent before a possible page change.
        this.player.pause();

        if (autoNext) {
            // With 5 files and pageIndex 4, 4 + 1 >= 5, so the end panel shows instead of
            // advancing.
            if (pageIndex + 1 >= currentChapter.getFiles().size()) {
                // 已经是最后一页，显示结束面板
                showEndPanel();
            } else {
                pageIndex++;
                preparePlayback();
            }
        }
    }

    /**
     * Only logs; buffering progress changes no state.
     */
    public static void onBufferingUpdate(MediaPlayer player, int percent) {
        Logger.log("[audio]音频资料缓冲中");
    }

    /**
     * Hides the end panel and shows state 3 (loading) until the query answers.
     */
    public final void loadChapters() {
        binding.controlBar.setVisibility(View.GONE);
        // 加载中
        binding.stateView.setViewState(3);

        // The query runs on an IO thread, and results arrive on the main thread so views can be
        // changed in the callbacks.
        CourseDao.queryChaptersByCourse(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AudioChapter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 异常的处理
                        binding.stateView.setViewState(1);
                        errorText.setText("查询绘本失败");
                    }

                    @Override
                    public void onNext(List<AudioChapter> data) {
                        // Null or empty results show the error view (state 1) with a message, and
                        // nothing is played.
                        if (data == null || data.isEmpty()) {
                            binding.stateView.setViewState(1);
                            errorText.setText("本地绘本文件不存在");
                            return;
                        }

                        binding.stateView.setViewState(0);
                        chapters = data;
                        // Throws if chapterIndex is not below the returned list size.
                        currentChapter = chapters.get(chapterIndex);

                        // 加载轮播图片

                        LayoutInflater inflater = LayoutInflater.from(activity);
                        pageViews = new ArrayList<>();
                        // One page view per file in the chapter, in file order, so pager position
                        // and file index match.
                        for (int i = 0; i < currentChapter.getFiles().size(); i++) {
                            PbImageItemBinding imageItemBinding = DataBindingUtil.inflate(inflater, R.layout.pb_image_item, null, false);

                            // 加载图片
                            ImageLoader.load(
                                    imageItemBinding.imageView, currentChapter.getFiles().get(i).getImageSource(), activity);
                            pageViews.add(imageItemBinding.getRoot());
                        }

                        pagerAdapter = new FeiPagerViewAdapter(pageViews);
                        binding.pager.setAdapter(pagerAdapter);

                        // Every load starts at the first page.
                        pageIndex = 0;
                        preparePlayback();
                    }
                });
    }


    /**
     * Hides the end panel, which onCompletion may have shown on the last page.
     */
    public final void restartChapter() {
        // 重新开始当前的章节
        pageIndex = 0;
        binding.controlBar.setVisibility(View.GONE);
        preparePlayback();
    }

    /**
     * Moves to the following chapter, rebuilds the pages and starts at its first page.
     */
    public final void nextChapter() {
        // At the last chapter only a toast is shown; the indexes are left unchanged.
        if (chapterIndex + 1 >= chapters.size()) {
            ToastUtils.show(activity, "此绘本播放完，请换一本书");
            return;
        }
        chapterIndex++;
        currentChapter = chapters.get(chapterIndex);
        pageIndex = 0;
        // An empty chapter still advances chapterIndex but returns before the pager is rebuilt or
        // playback is prepared.
        if (currentChapter.getFiles().isEmpty()) {
            ToastUtils.show(activity, "此章节没有内容");
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        pageViews = new ArrayList<>();
        for (int i = 0; i < currentChapter.getFiles().size(); i++) {
            PbImageItemBinding imageItemBinding = DataBindingUtil.inflate(inflater, R.layout.pb_image_item, null, false);

            // 加载图片
            ImageLoader.load(
                    imageItemBinding.imageView, currentChapter.getFiles().get(i).getImageSource(), activity);
            pageViews.add(imageItemBinding.getRoot());
        }

        pagerAdapter = new FeiPagerViewAdapter(pageViews);
        binding.pager.setAdapter(pagerAdapter);

        preparePlayback();
    }

    /**
     * Loads and starts the audio for pageIndex, and syncs the pager, page label and seek bar to
     * it.
     */
    public final void preparePlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        }
        // An empty chapter leaves the player paused and the views untouched.
        if (currentChapter.getFiles().isEmpty()) {
            return;
        }

        // 先设置轮播的界面
        binding.pager.setCurrentItem(pageIndex);

        // If pageIndex differs from the pager's page, the setCurrentItem call above fires
        // onPageSelected, which calls this method again with the same index.
        currentItem = currentChapter.getFiles().get(pageIndex);
        // 这里对声音进行播放和状态管理
        String basePath = Environment.getExternalStorageDirectory().getPath()
                + File.separator + "sprout" + File.separator + "download";
        // The file path in each DownloadFile is relative to the sprout/download folder on external
        // storage.
        String fullPath = basePath + File.separator + currentItem.getPath();

        try {
            // reset returns the player to the idle state, which setDataSource requires even while
            // a previous page is loaded.
            player.reset();
            player.setDataSource(fullPath);
            // Preparing asynchronously keeps the main thread free; playback begins in onPrepared.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(activity, "绘本损坏，无法播放");
        }

        // The label is one-based: pageIndex 2 of 5 files reads "3/5".
        String pageInfo = (pageIndex + 1) + "/" + currentChapter.getFiles().size();
        binding.currentTimeText.setText(pageInfo);
        // Max is size minus one, so 5 pages map to progress 0 to 4.
        binding.progressBar.setMax(currentChapter.getFiles().size() - 1);
        binding.progressBar.setProgress(pageIndex);
    }


    /**
     * Drives the sleep timer with message 901, one tick per second.
     */
    public static class CountdownHandler extends Handler {
        public WeakReference<PictureBookPlayer> owner;

        /**
         * A weak reference lets the player be collected while a delayed tick is still queued.
         */
        public CountdownHandler(PictureBookPlayer audioPlayer) {
            owner = new WeakReference<>(audioPlayer);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Ticks that arrive after the player has been collected are dropped.
            PictureBookPlayer audioPlayer = owner.get();
            if (audioPlayer == null) {
                return;
            }
            // The counter is decremented before display, so 900 first shows as 899.
            if (msg.what == 901) {
                audioPlayer.countdown--;
                // Reschedules itself only while time remains, so the chain stops at zero without
                // further messages.
                if (audioPlayer.countdown > 0) {
                    audioPlayer.binding.totalTimeText.setText(AppUtils.formatTime(audioPlayer.countdown));
                    // 更新进度时间
                    audioPlayer.timerHandler.sendEmptyMessageDelayed(901, 1000);
                } else {
                    // Zero is reached with countdownActive true only through the timer, and then
                    // the activity closes.
                    if (audioPlayer.countdownActive) {
                        // 关闭当前页面
                        audioPlayer.activity.finish();
                    }
                }
            }
        }
    }

}
