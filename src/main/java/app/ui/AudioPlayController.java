/*
 * Drives an Android audio player screen: it loads one goods item's chapter list from the API,
 * hands that list to AudioPlayService as a playlist, and mirrors the service's state in the views.
 * init must run first; it creates the progress handler, binds the service and starts the detail
 * request. Both the service connection and the detail response can arrive first, so each path
 * checks for the other's state before calling playCurrentCourse. Player events come in through
 * onPlayerEvent, and a self-rescheduling ProgressHandler refreshes the seek bar once per second.
 * The static accessors let the anonymous callbacks and the nested handler reach the controller's
 * fields.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.AudioPlayCourseAdapter;
import com.alveren.sprout.adapter.AudioPlayGoodsAdapter;
import com.alveren.sprout.databinding.AudioPlayBinding;
import com.alveren.sprout.service.AudioPlayService;
import com.alveren.sprout.service.LocalAudioPlayService;

import app.api.ApiClient;
import app.response.AudioPlayType;
import app.response.Course;
import app.response.GoodsDetailResponse;
import app.response.Goods;
import app.response.PlaylistItem;
import app.support.ConfirmDialog;
import app.support.LoopAnimator;
import app.support.PreferenceHelper;
import app.support.StatusBarHelper;
import app.support.UserSession;

import app.net.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseResponse;

import event.EventMessage;

import app.support.AppUtils;
import util.ImageLoader;
import app.util.ToastUtils;

public class AudioPlayController {
    public AppCompatActivity activity;
    public AudioPlayBinding binding;

    /**
     * Icon bitmaps are decoded once in init; pauseBitmap is shown while audio plays and playBitmap
     * while it is stopped.
     */
    public Bitmap pauseBitmap;
    public Bitmap playBitmap;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null until the
     * bound service connects.
     */
    public AudioPlayService.PlayerBinder playerBinder;
    public TextView messageView;
    public boolean serviceBound = false;
    public String courseId;
    public String goodsId;
    /**
     * Assigned only in renderDetail from the detail response; playCurrentCourse indexes it with
     * the service's current index, so both follow the same chapter order.
     */
    public List<Course> courseList;
    public List<Goods> recommendList;
    public AudioPlayCourseAdapter courseAdapter;
    public AudioPlayGoodsAdapter goodsAdapter;
    public Bitmap shelfUncollectedIcon;
    public Bitmap shelfCollectedIcon;
    public GoodsDetailResponse goodsDetail;
    public Intent serviceIntent;
    public Course currentCourse;
    /**
     * Rebuilt from the course data on each successful detail load and passed to the service inside
     * serviceIntent.
     */
    public ArrayList<PlaylistItem> playlist = new ArrayList<>();

    /**
     * Redraws the seek bar once a second by posting its own message again after every update, so
     * one message starts a loop that runs until someone removes UPDATE_PROGRESS.
     */
    public static class ProgressHandler extends Handler{
        /**
         * A weak reference, so a pending delayed message does not keep the controller alive; once
         * it is collected, handleMessage returns without reposting and the loop ends.
         */
        public WeakReference<AudioPlayController> activityRef;
        private static final int UPDATE_PROGRESS = 10001;
        public String timeText = "";

        public ProgressHandler(AudioPlayController activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == UPDATE_PROGRESS) {
                AudioPlayController activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                // The binder position is in milliseconds, so dividing by 1000 gives whole seconds;
                // for example, 45300 ms becomes 45.
                int current = (int) (getPlayerBinder(activity).getCurrentPosition() / 1000);
                timeText = AppUtils.formatTime(current);
                // The fraction is elapsed seconds over total seconds, such as 45 / 180 = 0.25; a
                // zero duration gives 0 rather than dividing by zero.
                float progress = getPlayDuration(activity) > 0 ? (float) current / getPlayDuration(activity) : 0;
                getBinding(activity).seekProgress.setProgress(progress, timeText + "/" + getDurationText(activity));
                // Re-arms the loop one second ahead; the loop keeps running until UPDATE_PROGRESS
                // messages are removed.
                getProgressHandler(activity).sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
            }
        }
    }

    /**
     * Track length in whole seconds; durationText is the same value formatted for the
     * "elapsed/total" label.
     */
    public int playDuration;
    public String durationText;
    public ProgressHandler progressHandler;
    /**
     * Set true by player event 902 and cleared by 901 or by a matching service connection; while
     * it is true, the favorite button restarts playback at index 0 instead of toggling.
     */
    public boolean paused = false;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setPlayerBinder(AudioPlayController.this, (AudioPlayService.PlayerBinder) service);
            setServiceBound(AudioPlayController.this, true);
            // Views are synced only when the service already plays this goodsId; otherwise the
            // screen waits for the detail load to start playback.
            if(getPlayerBinder(AudioPlayController.this).isSameGoods(getGoodsId(AudioPlayController.this))){
                getBinding(AudioPlayController.this).buttonFavorite.setImageBitmap(getPauseBitmap(AudioPlayController.this));
                setPaused(AudioPlayController.this, false);
                setPlayDuration(AudioPlayController.this, (int) (getPlayerBinder(AudioPlayController.this).getDuration() / 1000));
                setDurationText(AudioPlayController.this, AppUtils.formatTime(getPlayDuration(AudioPlayController.this)));
                // Existing progress messages are removed before one is sent, so only a single
                // update loop runs.
                getProgressHandler(AudioPlayController.this).removeMessages(ProgressHandler.UPDATE_PROGRESS);
                getProgressHandler(AudioPlayController.this).sendEmptyMessage(ProgressHandler.UPDATE_PROGRESS);
                // Once the detail has set courseList, the screen shows the chapter that plays.
                if (courseList != null) {
                    playCurrentCourse();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setPlayerBinder(AudioPlayController.this, null);
            setServiceBound(AudioPlayController.this, false);
        }
    };

    /**
     * Only stores the activity and binding; nothing works until init is called.
     */
    public AudioPlayController(AppCompatActivity activity, AudioPlayBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    private void openLogin() {
        // Opens the login screen by its intent action string and slides it up from the bottom.
        Intent dialogIntent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(dialogIntent);
        activity.overridePendingTransition(R.anim.bottom_to_top,R.anim.top_to_bottom);
    }

    /**
     * Click dispatcher for every view in the binding, keyed by view id; it uses playerBinder, so
     * it assumes the service is connected.
     */
    private void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.top_to_bottom,R.anim.anim_exit);
        } else if (id == R.id.button_comment) {
            Intent commentIntent = new Intent("com.alveren.sprout.AUDIO_COMMENT");
            commentIntent.putExtra("courseId", currentCourse.getId());
            commentIntent.putExtra("goodsId", goodsId);
            activity.startActivity(commentIntent);
            activity.overridePendingTransition(R.anim.bottom_to_top,R.anim.top_to_bottom);
        } else if (id == R.id.button_next) {
            // playNext and playPrevious return false when the service refuses the move, and the
            // error toast is shown in that case; on success the title and cover follow the new
            // index.
            if (!playerBinder.playNext()) {
                ToastUtils.showError(activity, "播放该音频需要VIP权限");
            } else {
                playCurrentCourse();
            }
        } else if (id == R.id.button_prev) {
            if (!playerBinder.playPrevious()) {
                ToastUtils.showError(activity, "播放该音频需要VIP权限");
            } else {
                playCurrentCourse();
            }
        } else if (id == R.id.button_favorite) {
            if (paused) {
                playerBinder.playIndex(0);
                playCurrentCourse();
            } else {
                // togglePlayPause returns the new playing state, and the icon is chosen from that
                // value rather than from the paused field.
                boolean playing = playerBinder.togglePlayPause();
                binding.buttonFavorite.setImageBitmap(playing ? pauseBitmap : playBitmap);
            }
        } else if (id == R.id.button_play) {
            // Shelf changes need a logged-in user; otherwise a confirm dialog offers to open the
            // login screen.
            if (UserSession.isLoggedIn()) {
                toggleShelf();
            } else {
                ConfirmDialog.showDialog(activity, activity.getString(R.string.text_open_shelf_notice), this::openLogin);
            }
        }
    }

    /**
     * Only callbacks with state 3 cause a seek. The fraction v times the duration in seconds times
     * 1000 gives milliseconds; for example, 0.5 of 180 s seeks to 90000 ms.
     */
    private void onSliderChanged(float v, int state) {
        if (state == 3) {
            int position = (int) (playDuration * v * 1000);
            playerBinder.seekTo(position);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added to the intent before it is started.
     */
    private void openNotificationSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 26 the app's own notification settings page is opened; on older releases the
        // app details page is used, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(localIntent);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(localIntent);
        }
    }

    /**
     * A course with status 0 is not played and only shows the error toast. The adapter position is
     * passed straight to playIndex, which works because the playlist was built from the same
     * course data in the same order.
     */
    private void onCourseItemClick(int position) {
        Course item = courseList.get(position);
        if (item.getStatus() == 0) {
            ToastUtils.showError(activity, "播放该音频需要VIP权限");
        } else {
            playerBinder.playIndex(position);
            playCurrentCourse();
        }
    }

    /**
     * Updates the UI and the local status at once, before the server answers, and calls
     * undoShelfToggle if the request fails or returns an unsuccessful response. Collection status
     * 10 is the state drawn with the collected icon, and 0 is the state drawn with the uncollected
     * one.
     */
    public final void toggleShelf() {
        if (goodsDetail.getData().getGoodsInfo().getCollectionStatus() == 10) {
            ToastUtils.showSuccess(activity, "移出书架");
            binding.buttonPlay.setImageBitmap(shelfUncollectedIcon);
            goodsDetail.getData().getGoodsInfo().setCollectionStatus(0);
        } else {
            ToastUtils.showSuccess(activity, "加入书架");
            binding.buttonPlay.setImageBitmap(shelfCollectedIcon);
            goodsDetail.getData().getGoodsInfo().setCollectionStatus(10);
        }
        // The request body wraps the single goodsId in a list under the "goodsIds" key.
        List<String> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("goodsIds", goodsIds);
        ApiClient.requestConfirmCollection(parameters, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (!baseResponse.isSuccess()) {
                    ToastUtils.showError(getActivity(AudioPlayController.this), baseResponse.getMessage());
                    undoShelfToggle();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showErrorRes(getActivity(AudioPlayController.this), R.string.text_network_error);
                undoShelfToggle();
            }
        });
    }

    /**
     * Flips the local shelf state and icon back, undoing the optimistic change of toggleShelf.
     */
    private void undoShelfToggle() {
        // It flips whatever state is current at the moment the response arrives, using the same
        // 10/0 rule as toggleShelf.
        if (getGoodsDetail(AudioPlayController.this).getData().getGoodsInfo().getCollectionStatus() == 10) {
            getBinding(AudioPlayController.this).buttonPlay.setImageBitmap(getShelfUncollectedIcon(AudioPlayController.this));
            getGoodsDetail(AudioPlayController.this).getData().getGoodsInfo().setCollectionStatus(0);
        } else {
            getBinding(AudioPlayController.this).buttonPlay.setImageBitmap(getShelfCollectedIcon(AudioPlayController.this));
            getGoodsDetail(AudioPlayController.this).getData().getGoodsInfo().setCollectionStatus(10);
        }
    }

    /**
     * Reacts to numeric player event codes. 901 resets the progress display, restarts the update
     * loop and saves the play record; 902 marks the player paused and resyncs the current chapter;
     * 904 and 905 only swap the button icon; 903 closes the screen; 906 shows the same error toast
     * used for chapters with status 0.
     */
    public void onPlayerEvent(EventMessage message) {
        if (message.code == 901) {
            paused = false;
            playDuration = (int) (playerBinder.getDuration() / 1000);
            durationText = AppUtils.formatTime(playDuration);
            // The bar restarts at zero with a fixed "00:00" elapsed label, and the first handler
            // tick is delayed by one second to match.
            binding.seekProgress.setProgress(0, "00:00/" + durationText);
            progressHandler.removeMessages(ProgressHandler.UPDATE_PROGRESS);
            progressHandler.sendEmptyMessageDelayed(ProgressHandler.UPDATE_PROGRESS, 1000);

            boolean playing = playerBinder.isPlaying();
            binding.buttonFavorite.setImageBitmap(playing ? pauseBitmap : playBitmap);
            reportPlayRecord();
        } else if (message.code == 902) {
            binding.buttonFavorite.setImageBitmap(pauseBitmap);
            paused = true;
            playCurrentCourse();
        } else if (message.code == 904) {
            binding.buttonFavorite.setImageBitmap(playBitmap);
        } else if (message.code == 905) {
            binding.buttonFavorite.setImageBitmap(pauseBitmap);
        } else if (message.code == 903) {
            activity.finish();
            activity.overridePendingTransition(R.anim.top_to_bottom,R.anim.anim_exit);
        } else if (message.code == 906) {
            ToastUtils.showError(activity, "播放该音频需要VIP权限");
        }
    }

    /**
     * The order matters here. progressHandler must exist before bindService, because
     * onServiceConnected posts to it, and the bitmaps must be decoded before any callback sets an
     * icon.
     */
    public void init(String goodsId, String courseId) {
        this.goodsId = goodsId;
        this.courseId = courseId;
        progressHandler = new ProgressHandler(this);
        
        // 设置状态栏高度
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams dividerParams = binding.dividerView.getLayoutParams();
        dividerParams.height = statusBarHeight;
        binding.dividerView.setLayoutParams(dividerParams);
        
        playBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bf);
        pauseBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.zt);
        shelfCollectedIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.yjssj);
        shelfUncollectedIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.wjssj);

        // A running LocalAudioPlayService is stopped first, looked up by its class name.
        if (AppUtils.isServiceRunning(activity, "com.alveren.sprout.service.LocalAudioPlayService")) {
            Intent localIntent = new Intent(activity, LocalAudioPlayService.class);
            activity.stopService(localIntent);
        }
        binding.setOnClickListener(this::onViewClicked);
        // This is the text view inside the state view's error layout (index 1), which is used to
        // show load failure messages.
        messageView = binding.stateView.getView(1).findViewById(R.id.button_refresh);
        
        serviceIntent = new Intent(activity, AudioPlayService.class);
        // The type is set to the current time in milliseconds. This makes intents built at
        // different moments differ under Intent.filterEquals, which compares the type.
        serviceIntent.setType(String.valueOf(System.currentTimeMillis()));

        activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        binding.seekProgress.addOnChangeListener(this::onSliderChanged);
        loadGoodsDetail();
        LoopAnimator.startLoop(binding.imageLoop, 50f, -200f);
        LoopAnimator.startLoop(binding.imageShuffle, -50f, -200f);
        // If notifications are off, a dialog offers to open the notification settings page.
        if (!isNotificationEnabled()) {
            ConfirmDialog.showDialogWithVisibility(activity, "播放需要您授权应用使用通知权限", this::openNotificationSettings, true);
        }
    }

    /**
     * Reports whether notifications can show. From API 26 this also requires that the
     * "SPROUT_DOWN_LOAD" channel has an importance other than IMPORTANCE_NONE. The channel is
     * created with high importance if it does not exist, so this call can have that side effect.
     */
    public boolean isNotificationEnabled() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
        NotificationManager nNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isEnabled = notificationManager.areNotificationsEnabled();
        if (nNotificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "SPROUT_DOWN_LOAD";
            NotificationChannel notificationChannel = nNotificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, "下载", NotificationManager.IMPORTANCE_HIGH);
                nNotificationManager.createNotificationChannel(notificationChannel);
                // The channel is read back after it is created, so the importance check uses the
                // copy the system stores.
                notificationChannel = nNotificationManager.getNotificationChannel(channelId);
            }
            isEnabled = (isEnabled && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE);
        }
        return isEnabled;
    }
    
    /**
     * The state view shows state 3 while the request runs, 0 on success and 1 on failure or an
     * unsuccessful response. With the message view filled in, state 1 shows the reason.
     */
    public final void loadGoodsDetail() {
        binding.stateView.setViewState(3);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("goodsId", goodsId);
        parameters.put("courseId", courseId);
        ApiClient.requestListen(parameters, new ApiSubscriber<GoodsDetailResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(GoodsDetailResponse goodsDetailResponse) {
                if (goodsDetailResponse.isSuccess()) {
                    getBinding(AudioPlayController.this).stateView.setViewState(0);
                    setGoodsDetail(AudioPlayController.this, goodsDetailResponse);
                    switch (getGoodsDetail(AudioPlayController.this).getData().getGoodsInfo().getType()) {
                        case 3:
                            getBinding(AudioPlayController.this).textTime.setText("故事播放");
                            break;
                        case 4:
                            getBinding(AudioPlayController.this).textTime.setText("绘本播放");
                            break;
                        case 5:
                            getBinding(AudioPlayController.this).textTime.setText("儿歌播放");
                            break;
                        case 6:
                            getBinding(AudioPlayController.this).textTime.setText("小知识播放");
                            break;
                        default:
                            break;
                    }
                    // With no chapters, a dialog is shown and the service is never started, so the
                    // screen stays without a playlist.
                    if (getGoodsDetail(AudioPlayController.this).getData().getCourseData().isEmpty()) {
                        ConfirmDialog.showDialogWithVisibility(getActivity(AudioPlayController.this), "暂无可播放章节", () -> {}, false);
                        return;
                    } else {
                        // The current course defaults to the first chapter, and the loop overrides
                        // it with the chapter whose id equals courseId. If ids repeat, the last
                        // match wins. For example, with courseId equal to the third chapter's id,
                        // order becomes 2.
                        int order = 0;
                        setCurrentCourse(AudioPlayController.this, getGoodsDetail(AudioPlayController.this).getData().getCourseData().get(0));
                        for (int i = 0; i < getGoodsDetail(AudioPlayController.this).getData().getCourseData().size(); i++) {
                            if (getCourseId(AudioPlayController.this).equals(getGoodsDetail(AudioPlayController.this).getData().getCourseData().get(i).getId())) {
                                setCurrentCourse(AudioPlayController.this, getGoodsDetail(AudioPlayController.this).getData().getCourseData().get(i));
                                order = i;
                            }
                        }
                        // 播放列表
                        getPlaylist(AudioPlayController.this).clear();
                        // Each playlist entry takes the chapter's first attachment for its id and
                        // URL, so every chapter is expected to have at least one attachment.
                        for (Course course : getGoodsDetail(AudioPlayController.this).getData().getCourseData()) {
                            PlaylistItem playlistItem = new PlaylistItem();
                            playlistItem.setId(getGoodsId(AudioPlayController.this));
                            playlistItem.setCourseId(course.getId());
                            playlistItem.setName(course.getName());
                            playlistItem.setAttachmentId(course.getAttachment().get(0).getId());
                            playlistItem.setUrl(course.getAttachment().get(0).getResourceUrl());
                            playlistItem.setImage(course.getImage());
                            playlistItem.setStatus(course.getStatus());
                            getPlaylist(AudioPlayController.this).add(playlistItem);
                        }
                        // The list, start position, goods type and goods id travel to the service
                        // as intent extras. The service is started as well as bound, so playback
                        // can continue after the screen unbinds.
                        getServiceIntent(AudioPlayController.this).putExtra("list", getPlaylist(AudioPlayController.this));
                        getServiceIntent(AudioPlayController.this).putExtra("position", order);
                        getServiceIntent(AudioPlayController.this).putExtra("type", goodsDetailResponse.getData().getGoodsInfo().getType());
                        getServiceIntent(AudioPlayController.this).putExtra("id", getGoodsId(AudioPlayController.this));

                        // From API 26 the service is started with startForegroundService, and on
                        // older releases with startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            getActivity(AudioPlayController.this).startForegroundService(getServiceIntent(AudioPlayController.this));
                        } else {
                            getActivity(AudioPlayController.this).startService(getServiceIntent(AudioPlayController.this));
                        }
    
                        refreshViews(AudioPlayController.this);
                    }
                } else {
                    getBinding(AudioPlayController.this).stateView.setViewState(1);
                    getMessageView(AudioPlayController.this).setText(goodsDetailResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                getBinding(AudioPlayController.this).stateView.setViewState(1);
                getMessageView(AudioPlayController.this).setText(R.string.text_network_error);
            }
        });
    }

    /**
     * Syncs cover, title and play record to the chapter at the service's current index. It needs
     * both courseList (set by renderDetail) and a connected playerBinder.
     */
    public final void playCurrentCourse() {
        currentCourse = courseList.get(playerBinder.getCurrentIndex());
        ImageLoader.load(binding.imageCover, currentCourse.getImage(), activity);
        binding.textTitle.setText(currentCourse.getName());
        reportPlayRecord();
    }
    
    /**
     * Called after a successful detail load. courseList is assigned here, and if the service is
     * already connected and playing this goods, the displayed chapter jumps to the one playing.
     */
    public final void renderDetail() {
        ImageLoader.load(binding.imageCover, currentCourse.getImage(), activity);
        binding.textTitle.setText(currentCourse.getName());
        courseList = goodsDetail.getData().getCourseData();
        // When the bound service already plays this goods, the screen shows the chapter it plays.
        if (playerBinder != null && playerBinder.isSameGoods(goodsId)) {
            playCurrentCourse();
        }
        courseAdapter = new AudioPlayCourseAdapter(activity, courseList, this::onCourseItemClick);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listComments.setLayoutManager(horizontalLayoutManager);
        binding.listComments.setAdapter(courseAdapter);
        // The recommendation section is hidden when the response has no recommended goods, and
        // only then is no goods adapter created.
        if (goodsDetail.getData().getRecommendGoods().isEmpty()) {
            binding.layoutBottom.setVisibility(View.GONE);
        } else {
            binding.layoutBottom.setVisibility(View.VISIBLE);
            recommendList = goodsDetail.getData().getRecommendGoods();
            goodsAdapter = new AudioPlayGoodsAdapter(activity, recommendList);
            binding.listPlaylist.setLayoutManager(new LinearLayoutManager(activity));
            binding.listPlaylist.setAdapter(goodsAdapter);
        }
        // The shelf button reflects the server's collection status, using the same 10 = collected
        // rule as toggleShelf.
        binding.buttonPlay.setImageBitmap(
                goodsDetail.getData().getGoodsInfo().getCollectionStatus() == 10 ?
                        shelfCollectedIcon : shelfUncollectedIcon);
    }

    /**
     * These static accessors give the anonymous callbacks and the static ProgressHandler access to
     * the controller's fields; the setters return the value they store.
     */
    public static Intent getServiceIntent(AudioPlayController controller) {
        return controller.serviceIntent;
    }

    public static void refreshViews(AudioPlayController controller) {
        controller.renderDetail();
    }

    public static AudioPlayBinding getBinding(AudioPlayController controller) {
        return controller.binding;
    }

    public static TextView getMessageView(AudioPlayController controller) {
        return controller.messageView;
    }

    public static AudioPlayService.PlayerBinder getPlayerBinder(AudioPlayController controller) {
        return controller.playerBinder;
    }

    public static AudioPlayService.PlayerBinder setPlayerBinder(AudioPlayController controller, AudioPlayService.PlayerBinder playerBinder) {
        controller.playerBinder = playerBinder;
        return playerBinder;
    }

    public static boolean setServiceBound(AudioPlayController controller, boolean serviceBound) {
        controller.serviceBound = serviceBound;
        return serviceBound;
    }

    public static Bitmap getPauseBitmap(AudioPlayController controller) {
        return controller.pauseBitmap;
    }

    public static boolean setPaused(AudioPlayController controller, boolean paused) {
        controller.paused = paused;
        return paused;
    }

    public static int getPlayDuration(AudioPlayController controller) {
        return controller.playDuration;
    }

    public static int setPlayDuration(AudioPlayController controller, int playDuration) {
        controller.playDuration = playDuration;
        return playDuration;
    }

    public static String getDurationText(AudioPlayController controller) {
        return controller.durationText;
    }

    public static String setDurationText(AudioPlayController controller, String durationText) {
        controller.durationText = durationText;
        return durationText;
    }

    public static ProgressHandler getProgressHandler(AudioPlayController controller) {
        return controller.progressHandler;
    }

    public static Bitmap getShelfUncollectedIcon(AudioPlayController controller) {
        return controller.shelfUncollectedIcon;
    }

    public static Bitmap getShelfCollectedIcon(AudioPlayController controller) {
        return controller.shelfCollectedIcon;
    }

    public static GoodsDetailResponse getGoodsDetail(AudioPlayController controller) {
        return controller.goodsDetail;
    }

    public static GoodsDetailResponse setGoodsDetail(AudioPlayController controller, GoodsDetailResponse goodsDetail) {
        controller.goodsDetail = goodsDetail;
        return goodsDetail;
    }

    public static AppCompatActivity getActivity(AudioPlayController controller) {
        return controller.activity;
    }

    public static String getCourseId(AudioPlayController controller) {
        return controller.courseId;
    }

    public static Course setCurrentCourse(AudioPlayController controller, Course currentCourse) {
        controller.currentCourse = currentCourse;
        return currentCourse;
    }

    public static ArrayList<PlaylistItem> getPlaylist(AudioPlayController controller) {
        return controller.playlist;
    }

    public static String getGoodsId(AudioPlayController controller) {
        return controller.goodsId;
    }

    /**
     * Saves the current goods and chapter ids to preferences, so it must run after currentCourse
     * is set; it is called whenever the shown chapter changes and when event 901 arrives.
     */
    public final void reportPlayRecord() {
        AudioPlayType audioPlayType = new AudioPlayType(1, goodsId, currentCourse.getId());
        PreferenceHelper.saveAudioPlayType(audioPlayType);
    }
}
