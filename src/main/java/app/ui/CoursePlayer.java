/*
 * Runs a picture-book player screen in which each page of a chapter is an image in a ViewPager
 * with its own audio track, played through one shared MediaPlayer. load must run first: it builds
 * the icons, listeners, recommendation list, player and hide handler, and then fetches the course.
 * loadCourse and nextChapter rebuild the pages for a chapter, and playPage syncs the pager, the
 * seek bar and the player to pageIndex. When a track finishes, onCompletion moves on to the next
 * page if autoFlip is on, or shows the end overlay after the last page. A tap on a page shows the
 * controls, and ControlsHandler hides them again 2000 ms later.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.adapter.FeiPagerViewAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.PBRecommendAdapter;
import com.alveren.sprout.databinding.PbImageItemBinding;
import com.alveren.sprout.databinding.PbPlayBinding;
import com.alveren.sprout.service.AudioPlayService;
import com.alveren.sprout.service.LocalAudioPlayService;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import base.BaseResponse;
import app.response.Attachment;
import app.response.Course;
import app.response.GoodsDetailResponse;
import app.response.Goods;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.UserSession;
import app.support.AppUtils;
import util.ImageLoader;
import util.Logger;
import app.util.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all player state in public fields that the other methods read and write directly, so
 * callers must keep chapter, chapterIndex and pageIndex consistent with one another.
 */
public class CoursePlayer {
    public AppCompatActivity activity;
    public PbPlayBinding binding;

    public String courseId;
    public String goodsId;

    public List<Goods> recommendedGoods;
    public List<View> pageViews;
    public TextView messageView;
    public PBRecommendAdapter recommendAdapter;

    public Course chapter;
    /**
     * Index into the course's chapter list; it is reset to 0 by handleIntent and raised only by
     * nextChapter.
     */
    public int chapterIndex = 0;
    /**
     * Index into the current chapter's attachments, and also the ViewPager item and seek bar
     * progress that playPage sets from it.
     */
    public int pageIndex = 0;

    public GoodsDetailResponse courseDetail;
    /**
     * The attachment of the page being played, set by playPage just before its URL goes to the
     * player.
     */
    public Attachment attachment;

    public Bitmap pauseIcon;
    public Bitmap soundOnIcon;
    public Bitmap soundOffIcon;

    public Bitmap playIcon;

    public boolean screenLocked = false;
    public boolean muted = false;
    /**
     * When true, onCompletion moves to the next page on its own; when false, playback stops at the
     * end of each page.
     */
    public boolean autoFlip = true;

    public MediaPlayer mediaPlayer;
    /**
     * Created at the end of load; showControls and the menu button post message 110 to it, so they
     * need load to have run.
     */
    public ControlsHandler hideHandler;

    public FeiPagerViewAdapter pagerAdapter;

    public CoursePlayer(AppCompatActivity activity, PbPlayBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Dispatches every click bound through the data binding. While the screen is locked, every id
     * except btn_lock returns here, so the lock button is the only way out of the locked state.
     */
    private void handleClick(View v) {
        int id = v.getId();

        if (id != R.id.btn_lock && screenLocked) {
            return;
        }

        if (id == R.id.btn_close) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_down_out, R.anim.push_down_in);

        } else if (id == R.id.btn_previous) {
            // Restarts the current chapter from page 0.
            replay();

        } else if (id == R.id.btn_next) {
            nextChapter();

        } else if (id == R.id.btn_mode) {
            // Toggles play and pause, showing the icon of the action the next tap will perform.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.modeButton.setImageBitmap(playIcon);

            } else {
                mediaPlayer.start();
                binding.modeButton.setImageBitmap(pauseIcon);
            }

        } else if (id == R.id.btn_lock) {
            // Locking hides the bottom bar, collect button, menu and playlist and stops page
            // swipes; unlocking restores them. The lock icon is drawn on nextButton.
            screenLocked = !screenLocked;

            binding.nextButton.setImageBitmap(BitmapFactory.decodeResource(
                    activity.getResources(),
                    screenLocked ? R.drawable.mc_unlock_select : R.drawable.mc_unlock));

            binding.bottomLayout.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
            binding.shuffleButton.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
            binding.menuButton.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
            binding.playlistLayout.setVisibility(
                    screenLocked ? View.GONE : View.VISIBLE);

            binding.viewPager.setScrollable(!screenLocked);

        } else if (id == R.id.btn_volume) {
            // Volume is set on the current player only; the mute icon is shown on closeButton.
            muted = !muted;

            if (muted) {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(0, 0);
                }
                binding.closeButton.setImageBitmap(soundOffIcon);

            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1, 1);
                }
                binding.closeButton.setImageBitmap(soundOnIcon);
            }

        } else if (id == R.id.btn_auto_flip) {
            autoFlip = !autoFlip;

            ToastUtils.showToast(activity, autoFlip ? "已经打开自动翻页" : "已经打开手动翻页");

            binding.previousButton.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),
                    autoFlip ? R.drawable.bt_player_autoplay_select : R.drawable.bt_player_autoplay));

        } else if (id == R.id.btn_collect) {
            if (UserSession.isLoggedIn()) {
                toggleCollection();

            } else {
                // A guest is asked to log in first, and the collect request is never sent.
                ConfirmDialog.showDialog(activity, "您还没有登录，是否登录？", () -> openLogin());
            }

        } else if (id == R.id.btn_menu) {
            // Setting this flag lets onPrepared auto-start later tracks; until the user taps here,
            // prepared tracks wait silently.
            userInteracting = true;

            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                binding.modeButton.setImageBitmap(pauseIcon);
            }

            binding.startLayout.setVisibility(View.GONE);

            // Clears any pending hide so that only one 2000 ms countdown is running.
            hideHandler.removeMessages(110);
            hideHandler.sendEmptyMessageDelayed(110, 2000);
        }
    }

    private void openLogin() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Opens the detail screen for the tapped recommendation; position indexes recommendedGoods,
     * the list the adapter displays.
     */
    private void openDetail(int position) {
        Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
        intent.putExtra("id", recommendedGoods.get(position).getId());
        activity.startActivity(intent);
    }

    /**
     * Sends the collect request for this goods item. On success it flips the local status between
     * 10 and 0 rather than reloading, then redraws the icon: status 10 shows collect_off and any
     * other value shows collect_on.
     */
    public final void toggleCollection() {
        List<String> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);

        Map<String, Object> params = new HashMap<>();
        params.put("goodsIds", goodsIds);

        ApiClient.requestConfirmCollection(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    courseDetail.getData().getGoodsInfo().setCollectionStatus(
                            courseDetail.getData().getGoodsInfo()
                                    .getCollectionStatus() == 10 ? 0 : 10);

                    binding.shuffleButton.setImageBitmap(BitmapFactory.decodeResource(
                            activity.getResources(),
                            courseDetail.getData().getGoodsInfo()
                                    .getCollectionStatus() == 10 ?
                                    R.drawable.collect_off : R.drawable.collect_on));

                } else {
                    ToastUtils.showToast(activity, response.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(activity, R.string.network_error);
            }
        });
    }

    /**
     * Sets up the screen and starts loading. Icons are decoded once here, and recommendedGoods is
     * created before loadCourse because the async callback fills it.
     */
    public void load(String goodsId, String courseId) {
        this.goodsId = goodsId;
        this.courseId = courseId;

        playIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mc_play);
        pauseIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mc_pause);
        soundOnIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.volume_on);
        soundOffIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.volume_off);

        // Stops either background audio service if it is running before this player starts its own
        // playback.
        if (AppUtils.isServiceRunning(activity, "com.alveren.sprout.service.AudioPlayService")) {
            Intent intent = new Intent(activity, AudioPlayService.class);
            activity.stopService(intent);
        }

        if (AppUtils.isServiceRunning(activity, "com.alveren.sprout.service.LocalAudioPlayService")) {
            Intent intent = new Intent(activity, LocalAudioPlayService.class);
            activity.stopService(intent);
        }

        // Pushes the menu button down by the status bar height so that it sits below the status
        // bar.
        int statusBarHeight =  StatusBarHelper.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.menuButton.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.menuButton.setLayoutParams(layoutParams);

        // Looks up the message text inside state view 1, the error view, where loadCourse writes
        // failure messages.
        messageView = binding.stateView.getView(1).findViewById(R.id.message_text);

        // Only creates a player if none exists, so a load after releasePlayer gets a fresh one.
        if (mediaPlayer == null) {
            initPlayer();
        }

        binding.setOnClickListener(v -> handleClick(v));

        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int index, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Jumps to the page under the thumb when dragging ends; progress runs from 0 to
                // size-1, so it maps directly onto a page index.
                pageIndex = seekBar.getProgress();

                playPage();
            }
        });

        ArrayList<Goods> goodsList = new ArrayList<>();
        recommendedGoods = goodsList;

        recommendAdapter = new PBRecommendAdapter(activity, goodsList, this::openDetail);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        binding.playlistView.setLayoutManager(linearLayoutManager);
        binding.playlistView.setAdapter(recommendAdapter);

        binding.viewPager.setScrollable(!screenLocked);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // Swipes and setCurrentItem both land here and restart audio for the selected
                // page.
                pageIndex = index;

                playPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadCourse();

        hideHandler = new ControlsHandler(this);
    }

    /**
     * Creates the single player and routes its callbacks to this class. The partial wake lock
     * keeps the CPU running while audio plays with the screen off, which needs the WAKE_LOCK
     * permission.
     */
    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        mediaPlayer.setOnCompletionListener(mp -> onCompletion(mp));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
        mediaPlayer.setWakeMode(activity.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    }

    public boolean userInteracting = false;

    /**
     * Called after prepareAsync in playPage; it only starts playback once the user has tapped the
     * menu button.
     */
    private void onPrepared(MediaPlayer mp) {
        if (userInteracting) {
            mp.start();
            binding.modeButton.setImageBitmap(pauseIcon);
        }
    }

    /**
     * Returning false makes MediaPlayer call the completion listener after an error, so a failed
     * page still goes through onCompletion and auto flip.
     */
    public static boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    public static void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 网络流媒体的缓冲百分比
    }

    /**
     * Example with 5 pages: at pageIndex 3 the check 4 < 5 passes and page 4 plays; at pageIndex 4
     * the check 5 < 5 fails and the end overlay is shown.
     */
    private void onCompletion(MediaPlayer mp) {
        mediaPlayer.pause();

        if (autoFlip) {
            if (pageIndex + 1 < chapter.getAttachment().size()) {
                pageIndex++;
                playPage();

            } else {
                showOverlay();
            }
        }
    }

    /**
     * Click handler for pages built by nextChapter; pages built by loadCourse use onImageClick,
     * and both only show the controls.
     */
    private void onPageClick(View view) {
        showControls();
    }

    /**
     * Fetches the course for goodsId and courseId. On success it opens chapter chapterIndex and
     * builds one page view per attachment; on failure it shows the error view with the server or
     * network message.
     */
    public final void loadCourse() {
        // Hides the end-of-chapter overlay left over from a previous book.
        binding.progressLayout.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("courseId", courseId);

        // 3: 加载中, 0: 内容, 1: 错误
        binding.stateView.setViewState(3);

        ApiClient.requestListen(params, new ApiSubscriber<GoodsDetailResponse>() {
            @Override
            public void onNext(GoodsDetailResponse courseDetail) {
                if (courseDetail.isSuccess()) {
                    binding.stateView.setViewState(0);

                    CoursePlayer.this.courseDetail = courseDetail;

                    if (!courseDetail.getData().getCourseData().isEmpty()) {
                        // handleIntent resets chapterIndex, so another goods item opens at its
                        // first chapter.
                        chapter = courseDetail.getData().getCourseData().get(chapterIndex);
                        // An empty chapter still gets an empty pager, and playPage then only
                        // pauses.
                        if (chapter.getAttachment().isEmpty()) {
                            ToastUtils.showToast(activity, "此章节没有内容");
                        }

                        LayoutInflater inflater = LayoutInflater.from(activity);
                        pageViews = new ArrayList<>();

                        for (int i = 0; i < chapter.getAttachment().size(); i++) {
                            PbImageItemBinding itemBinding = DataBindingUtil
                                    .inflate(inflater, R.layout.pb_image_item, null, false);

                            itemBinding.rootLayout.setOnClickListener(v -> onImageClick(v));

                            ImageLoader.load(itemBinding.imageView,
                                    chapter.getAttachment().get(i).getImage(), activity);

                            pageViews.add(itemBinding.getRoot());
                        }
                        pagerAdapter = new FeiPagerViewAdapter(pageViews);
                        binding.viewPager.setAdapter(pagerAdapter);

                        // A newly loaded chapter always starts at its first page.
                        pageIndex = 0;
                        playPage();
                    }
                    // Clears and refills the same list object that load handed to the adapter,
                    // then notifies it.
                    recommendedGoods.clear();
                    recommendedGoods.addAll(courseDetail.getData().getRecommendGoods());
                    recommendAdapter.notifyDataSetChanged();

                    binding.shuffleButton.setImageBitmap(BitmapFactory.decodeResource(
                            activity.getResources(),
                            courseDetail.getData().getGoodsInfo().getCollectionStatus() == 10 ?
                                    R.drawable.collect_off : R.drawable.collect_on));
                } else {
                    binding.stateView.setViewState(1);
                    messageView.setText(courseDetail.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.stateView.setViewState(1);
                messageView.setText(R.string.network_error);
            }

            private void onImageClick(View view) {
                showControls();
            }
        });
    }

    public final void replay() {
        pageIndex = 0;
        binding.progressLayout.setVisibility(View.GONE);
        playPage();
    }

    public final void nextChapter() {
        // Example: with 3 chapters and chapterIndex 2, 2 + 1 >= 3, so the user is told the book is
        // finished and nothing changes.
        if (chapterIndex + 1 >= courseDetail.getData().getCourseData().size()) {
            ToastUtils.showToast(activity, "此绘本播放完，请换一本书");
            return;
        }
        Course next = courseDetail.getData().getCourseData().get(chapterIndex + 1);

        // An empty chapter gets a toast, and the player stays on its chapter, pages and page.
        if (!next.getAttachment().isEmpty()) {
            chapterIndex++;
            chapter = next;
            pageIndex = 0;
            LayoutInflater inflater = LayoutInflater.from(activity);
            pageViews = new ArrayList<>();

            for (int i = 0; i < chapter.getAttachment().size(); i++) {
                PbImageItemBinding itemBinding = DataBindingUtil
                        .inflate(inflater, R.layout.pb_image_item, null, false);

                itemBinding.rootLayout.setOnClickListener(v -> onPageClick(v));

                ImageLoader.load(itemBinding.imageView,
                        chapter.getAttachment().get(i).getImage(), activity);

                pageViews.add(itemBinding.getRoot());
            }
            pagerAdapter = new FeiPagerViewAdapter(pageViews);
            binding.viewPager.setAdapter(pagerAdapter);

            playPage();

        } else {
            ToastUtils.showToast(activity, "此章节没有内容");
        }
    }

    /**
     * Stops and frees the player and clears the field, so playPage becomes a no-op until
     * initPlayer runs again.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reloads for a new goods item and course from the intent extras, starting again from the
     * first chapter.
     */
    public void handleIntent(Intent intent) {
        this.goodsId = intent.getStringExtra("goodsId");
        this.courseId = intent.getStringExtra("courseId");
        chapterIndex = 0;

        Logger.log("goodsId = " + goodsId + "        courseId = " + courseId);

        loadCourse();
    }

    /**
     * Resumes the shared player if it exists and is not already playing.
     */
    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Does nothing until initPlayer has created the player; for a chapter without pages it only
     * pauses.
     */
    public final void playPage() {
        // Pauses the previous track before switching, then loads the track for pageIndex.
        if (mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (chapter.getAttachment().isEmpty()) {
            return;
        }

        binding.viewPager.setCurrentItem(pageIndex);

        attachment = chapter.getAttachment().get(pageIndex);
        String resourceUrl = attachment.getResourceUrl();

        try {
            // Reset returns the player to its idle state, which setDataSource requires when the
            // player has already been used for another page.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(resourceUrl);
            // Preparation runs in the background; onPrepared decides whether playback starts.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "绘本损坏，无法播放");
        }
        // Example: pageIndex 2 of 5 pages shows "3/5", with a seek bar max of 4 and progress 2.
        String page = (pageIndex + 1) + "/" + chapter.getAttachment().size();

        binding.timeText.setText(page);
        binding.progressSeekBar.setMax(chapter.getAttachment().size() - 1);
        binding.progressSeekBar.setProgress(pageIndex);
    }

    /**
     * Shows the overlay that marks the end of a chapter; replay and loadCourse hide it.
     */
    public final void showOverlay() {
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the controls, keeping the playlist and menu hidden while locked, and restarts the 2000
     * ms auto-hide countdown.
     */
    public final void showControls() {
        binding.playlistLayout.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
        binding.controlLayout.setVisibility(View.VISIBLE);
        binding.menuButton.setVisibility(screenLocked ? View.GONE : View.VISIBLE);

        hideHandler.removeMessages(110);
        hideHandler.sendEmptyMessageDelayed(110, 2000);
    }

    /**
     * Expects a live player: it needs initPlayer to have run and releasePlayer not to have been
     * called since.
     */
    public void pausePlayback() {
        mediaPlayer.pause();
    }

    /**
     * 静态Handler，用弱引用持有CoursePlayer，收到110时隐藏控制栏
     */
    public static class ControlsHandler extends Handler {
        public WeakReference<CoursePlayer> activityRef;

        public ControlsHandler(CoursePlayer activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Hides the three views that showControls shows, and drops the message if the player
         * object has already been collected.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 110) {
                CoursePlayer playPage = activityRef.get();
                if (playPage == null) {
                    return;
                }

                playPage.binding.playlistLayout.setVisibility(View.GONE);
                playPage.binding.controlLayout.setVisibility(View.GONE);
                playPage.binding.menuButton.setVisibility(View.GONE);
            }
        }
    }
}
