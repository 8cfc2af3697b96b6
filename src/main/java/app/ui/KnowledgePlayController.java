/*
 * Drives the audio-course play screen. init binds to AudioPlayService and loads the goods detail,
 * which becomes a course list and a matching playlist; the service is then started with that
 * playlist and the chosen index. Playback state comes back two ways: through the ServiceConnection
 * when the binder arrives, and through onPlayerEvent codes. Both refresh the play icon, the
 * duration and the once-a-second ProgressHandler loop. Buttons, the seek bar and the course dialog
 * call the binder, then re-read the current course so the cover, title, recommendations and
 * comments follow the track. courseList, playlist and the dialog list share one order, so one
 * index addresses all three.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.activity.KnowLedgePlayActivity;
import com.alveren.sprout.adapter.AudioPlayGoodsAdapter;
import com.alveren.sprout.adapter.KnowledgeCommentAdapter;
import com.alveren.sprout.adapter.KnowledgeCourseAdapter;
import com.alveren.sprout.databinding.AllKnowledgeCourseDiaBinding;
import com.alveren.sprout.databinding.KnowLedgePlayBinding;
import com.alveren.sprout.service.AudioPlayService;

import app.api.ApiClient;
import event.EventMessage;
import app.net.ApiSubscriber;
import app.response.AudioPlayType;
import app.response.Course;
import app.response.GoodsCommentsResponse;
import app.response.GoodsDetailResponse;
import app.response.Goods;
import app.response.PlaylistItem;
import app.support.ConfirmDialog;
import app.support.LoopAnimator;
import app.support.PreferenceHelper;
import app.support.StatusBarHelper;
import app.support.AppUtils;
import util.ImageLoader;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgePlayController {
    public GoodsDetailResponse courseDetail;
    public String courseId;
    /**
     * Built from the other goods list, one course per goods entry and in the same order, so its
     * indices line up with the service playlist.
     */
    public List<Course> courseList;
    public BottomSheetDialog courseDialog;
    /**
     * Course whose cover, title, comments and recommendations are on screen; set by
     * loadCourseDetail and replaced by playCurrentCourse or selectCourse.
     */
    public Course currentCourse;
    public String goodsId;
    public KnowLedgePlayBinding binding;
    public KnowLedgePlayActivity activity;
    public List<Goods> recommendGoods;
    public AudioPlayGoodsAdapter recommendAdapter;
    public Bitmap playIcon, pauseIcon;
    public Intent serviceIntent;
    public TextView commentTitle;
    
    // 服务相关变量
    public AudioPlayService.PlayerBinder playerBinder;
    public boolean serviceBound = false;
    /**
     * Length of the current track after dividing the binder's value by 1000; onSeekChanged
     * multiplies by 1000 again to get back to the binder's scale.
     */
    public int duration;
    /**
     * Set true only by event 902, and cleared by event 901 or by reconnecting to the same goods;
     * while true, the play button restarts from playlist index 0 instead of toggling.
     */
    public boolean paused = false;
    public String totalTime;
    public ProgressHandler progressHandler;
    /**
     * Rebuilt on every successful detail load, one item per courseList entry in the same order,
     * and handed to the service as the list extra.
     */
    public ArrayList<PlaylistItem> playlist = new ArrayList<>();

    // 每秒刷新一次播放进度
    public static class ProgressHandler extends Handler {
        /**
         * Weak reference so delayed messages do not keep the controller alive; once it is cleared,
         * the tick returns without re-posting and the loop ends.
         */
        public WeakReference<KnowledgePlayController> activityRef;
        public String currentTime = "";

        public ProgressHandler(KnowledgePlayController controller) {
            activityRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // 10001 is the only message handled; each tick re-posts itself one second later, so a
            // single chain keeps running until its messages are removed.
            if (msg.what == 10001) {
                KnowledgePlayController controller = activityRef.get();
                if (controller == null) {
                    return;
                }
                int currentPosition = (int) (controller.playerBinder.getCurrentPosition() / 1000L);
                currentTime = AppUtils.formatTime(currentPosition);
                // With position 30 and duration 120 the bar gets 0.25; the float cast keeps
                // integer division from rounding it to 0, and a zero duration gives 0 instead of a
                // non-finite value.
                float progress = controller.duration > 0 ? (currentPosition / (float) controller.duration) : 0;
                controller.binding.progressSeekBar.setProgress(progress, currentTime + "/" + controller.totalTime);
                controller.progressHandler.sendEmptyMessageDelayed(10001, 1000);
            }
        }
    }

    // Service connection
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Arrives asynchronously after bindService in init, so playerBinder is null until this
            // point and cleared again on disconnect.
            KnowledgePlayController.this.playerBinder = (AudioPlayService.PlayerBinder) service;
            serviceBound = true;
            
            // 服务连接后，如果有正在播放的内容，更新UI
            if (playerBinder.isSameGoods(goodsId)) {
                binding.previousButton.setImageBitmap(pauseIcon);
                paused = false;
                duration =(int)( playerBinder.getDuration() / 1000L);
                totalTime = AppUtils.formatTime(duration);
                
                // 启动进度更新
                progressHandler.removeMessages(10001);
                progressHandler.sendEmptyMessage(10001);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerBinder = null;
            serviceBound = false;
        }
    };

    public KnowledgePlayController(KnowLedgePlayActivity activity, KnowLedgePlayBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * 处理播放器事件回调
     */
    public void onPlayerEvent(EventMessage msg) {
        int code = msg.code;
        if (code == 901) {
            // 读取总时长并开始刷新进度
            paused = false;
            duration = (int) (playerBinder.getDuration() / 1000L);
            totalTime = AppUtils.formatTime(duration);
            binding.progressSeekBar.setProgress(0, "00:00/" + totalTime);
            progressHandler.removeMessages(10001);
            progressHandler.sendEmptyMessageDelayed(10001, 1000);
            // 按当前播放状态更新按钮图标
            boolean playing = playerBinder.isPlaying();
            binding.previousButton.setImageBitmap(playing ? pauseIcon : playIcon);
            // Saves this course's ids through PreferenceHelper each time event 901 arrives.
            reportPlayStart();
        } else if (code == 902) {
            binding.previousButton.setImageBitmap(pauseIcon);
            paused = true;
            playCurrentCourse();
        } else if (code == 904) {
            binding.previousButton.setImageBitmap(playIcon);
        } else if (code == 905) {
            binding.previousButton.setImageBitmap(pauseIcon);
        } else if (code == 903) {
            activity.finish();
            activity.overridePendingTransition(R.anim.none, R.anim.bottom_out);
        }
    }

    /**
     * Must run first: it creates progressHandler, which the service callback and the events rely
     * on, and the icons they draw. BIND_AUTO_CREATE creates the service if needed while
     * loadCourseDetail runs alongside.
     */
    public void init(String goodsId, String courseId) {
        this.goodsId = goodsId;
        this.courseId = courseId;
        progressHandler = new ProgressHandler(this);

        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
        // rootView acts as a spacer exactly as tall as the status bar.
        layoutParams.height = statusBarHeight;
        binding.rootView.setLayoutParams(layoutParams);
        playIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_play);
        pauseIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_pause);
        binding.setOnClickListener(this::onClick);
        // Title view inside state view 1; the detail request writes its error text here when it
        // switches the state view to 1.
        commentTitle = (TextView) (binding.stateView.getView(1)).findViewById(R.id.tvTitle);
        // 初始化服务
        serviceIntent = new Intent(activity, AudioPlayService.class);
        activity.bindService(serviceIntent, serviceConnection, AppCompatActivity.BIND_AUTO_CREATE);
        binding.progressSeekBar.addOnChangeListener(this::onSeekChanged);
        loadCourseDetail();
        //初始化动画
        LoopAnimator.startLoop(binding.playIcon,50f, -200f);
        LoopAnimator.startLoop(binding.coverIcon,-50f, -200f);
    }

    //加载评论
    public final void loadComments() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", currentCourse.getGoodsId());
        params.put("courseId", currentCourse.getId());
        params.put("page", 1);
        params.put("pageSize", 10);
        ApiClient.requestComments(params, new ApiSubscriber<GoodsCommentsResponse>() {
            @Override
            public void onNext(GoodsCommentsResponse data) {
                if (data.isSuccess() && data.getData().getCommentsData() != null && !data.getData().getCommentsData().isEmpty()) {
                    binding.chapterList.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText("留言(" + data.getData().getTotal() + ")");
                    KnowledgeCommentAdapter commentAdapter = new KnowledgeCommentAdapter(activity, data.getData().getCommentsData());
                    binding.chapterList.setLayoutManager(new LinearLayoutManager(activity));
                    binding.chapterList.setAdapter(commentAdapter);
                } else {
                    binding.subtitleText.setText("留言(" + 0 + ")");
                    KnowledgeCommentAdapter commentAdapter = new KnowledgeCommentAdapter(activity, new ArrayList<>());
                    binding.chapterList.setLayoutManager(new LinearLayoutManager(activity));
                    binding.chapterList.setAdapter(commentAdapter);
                    binding.chapterList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable t) {
                binding.subtitleText.setText("留言(" + 0 + ")");
                binding.chapterList.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            activity.finish();
            activity.overridePendingTransition(R.anim.none, R.anim.bottom_out);
        } else if (id == R.id.next) {
            // The binder changes the track first, then playCurrentCourse reads its current index,
            // so the screen follows the service instead of keeping its own index.
            playerBinder.playNext();
            playCurrentCourse();
        } else if (id == R.id.previous) {
            playerBinder.playPrevious();
            playCurrentCourse();
        } else if (id == R.id.play) {
            // After event 902 has set paused, this restarts playback at playlist index 0.
            // Otherwise togglePlayPause returns the new playing state, which picks the icon.
            if (paused) {
                playerBinder.playIndex(0);
                playCurrentCourse();
            } else {
                boolean playing = playerBinder.togglePlayPause();
                binding.previousButton.setImageBitmap(playing ? pauseIcon : playIcon);
            }
        } else if (id == R.id.chapterSelectButton) {
            showCourseDialog();
        }else if (id==R.id.note||id==R.id.commentButton){
            Intent intent = new Intent("com.alveren.sprout.AUDIO_COMMENT");
            intent.putExtra("courseId",currentCourse.getId());
            intent.putExtra("goodsId",currentCourse.getGoodsId());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.none);
        }
    }

    //进度条拖动
    private void onSeekChanged(float value, int fromUser) {
        // Only the fromUser value 3 triggers a seek. value is the bar fraction; with duration 120
        // and value 0.25 the binder receives 120 × 0.25 × 1000 = 30000.
        if (fromUser==3) {
            int position = (int) (duration * value * 1000);
            playerBinder.seekTo(position);
        }
    }

    public final void loadCourseDetail() {
        // Switches the state view to 3 for the request; success moves it to 0, and a failure or
        // network error moves it to 1.
        binding.stateView.setViewState(3);
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("courseId", courseId);
        ApiClient.requestListen(map, new ApiSubscriber<GoodsDetailResponse>() {
            @Override
            public void onNext(GoodsDetailResponse aiAudioBookDetailResponse) {
                if (aiAudioBookDetailResponse.isSuccess()) {
                    binding.stateView.setViewState(0);
                    courseDetail = aiAudioBookDetailResponse;
                    if (courseDetail.getData().getCourseData().isEmpty()) {
                        ConfirmDialog.showDialogWithVisibility(activity, "暂无可播放章节", () -> {
                        }, false);
                        return;
                    }else {
                        courseList = new ArrayList<>();
                        // Each other goods entry contributes its first course, which is given the
                        // goods' own image, name and id so the list shows the goods rather than
                        // the chapter.
                        if (courseDetail.getData().getOtherGoodsList() != null && !courseDetail.getData().getOtherGoodsList().isEmpty()) {
                            for (int i = 0; i < courseDetail.getData().getOtherGoodsList().size(); i++) {
                                Course course = courseDetail.getData().getOtherGoodsList().get(i).getCourseData().get(0);
                                //替换图片url
                                course.setImage(courseDetail.getData().getOtherGoodsList().get(i).getImage());
                                course.setName(courseDetail.getData().getOtherGoodsList().get(i).getName());
                                course.setGoodsId(courseDetail.getData().getOtherGoodsList().get(i).getId());
                                courseList.add(course);
                            }
                        }
                        if (courseList.isEmpty()) {
                            ConfirmDialog.showDialogWithVisibility(activity, "暂无可播放章节", () -> {
                            }, false);
                            return;
                        }
                        // The loop keeps the last course whose id equals courseId; with no match,
                        // index stays 0 and the first course plays. Example: ids [a, b, c] with
                        // courseId b gives index 1.
                        int index=0;
                        for (int i = 0; i < courseList.size(); i++) {
                            if (courseId.equals(courseList.get(i).getId())) {
                                currentCourse = courseList.get(i);
                                index=i;
                            }
                        }
                        currentCourse = courseList.get(index);
                        // 构建播放列表
                        playlist.clear();
                        for (Course course : courseList) {
                            PlaylistItem item = new PlaylistItem();
                            // Every item carries this screen's goodsId, while the course id, name
                            // and image come from the course; the attachment id and URL come from
                            // its first attachment.
                            item.setId(goodsId);
                            item.setCourseId(course.getId());
                            item.setName(course.getName());
                            item.setAttachmentId(course.getAttachment().get(0).getId());
                            item.setUrl(course.getAttachment().get(0).getResourceUrl());
                            item.setImage(course.getImage());
                            item.setStatus(10);
                            playlist.add(item);
                        }
                        
                        // 启动服务播放
                        serviceIntent.putExtra("list", playlist);
                        serviceIntent.putExtra("position", index);
                        serviceIntent.putExtra("type", aiAudioBookDetailResponse.getData().getGoodsInfo().getType());
                        serviceIntent.putExtra("id", goodsId);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            activity.startForegroundService(serviceIntent);
                        } else {
                            activity.startService(serviceIntent);
                        }
                        bindCourseDetail();
                    }

                } else {
                    // Unsuccessful reply: show state view 1 with the server message as its title.
                    binding.stateView.setViewState(1);
                    commentTitle.setText(aiAudioBookDetailResponse.getMessage());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                binding.stateView.setViewState(1);
                commentTitle.setText(R.string.error_retry_hint);
            }
        });
    }

    /**
     * Syncs the screen to the binder's current index, which works because courseList and the
     * service playlist share one order. It also saves the play record and reloads recommendations
     * and comments for that course.
     */
    public final void playCurrentCourse() {
        currentCourse = courseList.get(playerBinder.getCurrentIndex());
        ImageLoader.load(binding.coverImage,currentCourse.getImage() , activity);
        binding.durationText.setText(currentCourse.getName());
        reportPlayStart();
        loadRecommendGoods();
        loadComments();
    }

    /**
     * Like playCurrentCourse, but the index comes from the caller and no play record is saved.
     */
    public final void selectCourse(int position) {
            Course course = courseList.get(position);
            currentCourse = course;
            if (currentCourse != null) {
                ImageLoader.load(binding.coverImage, course.getImage(), activity);
                binding.durationText.setText(course.getName());
                loadRecommendGoods();
                loadComments();
            }
    }

    /**
     * Requests the detail again for currentCourse's goods and course, only to refresh the
     * recommended goods list. An empty list installs an empty adapter without changing
     * progressLayout. A failed reply only shows a toast, while a network error also hides
     * progressLayout.
     */
    public final void loadRecommendGoods() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", currentCourse.getGoodsId());
        map.put("courseId", currentCourse.getId());
        ApiClient.requestListen(map, new ApiSubscriber<GoodsDetailResponse>() {
            @Override
            public void onNext(GoodsDetailResponse aiAudioBookDetailResponse) {
                if (aiAudioBookDetailResponse.isSuccess()) {
                    if (aiAudioBookDetailResponse.getData().getRecommendGoods().isEmpty()) {
                        recommendGoods = new ArrayList<>();
                        recommendAdapter = new AudioPlayGoodsAdapter(activity, recommendGoods);
                        binding.noteList.setLayoutManager(new LinearLayoutManager(activity));
                        binding.noteList.setAdapter(recommendAdapter);
                    } else {
                        binding.progressLayout.setVisibility(View.VISIBLE);
                        recommendGoods = aiAudioBookDetailResponse.getData().getRecommendGoods();
                        recommendAdapter = new AudioPlayGoodsAdapter(activity, recommendGoods);
                        binding.noteList.setLayoutManager(new LinearLayoutManager(activity));
                        binding.noteList.setAdapter(recommendAdapter);
                    }
                } else {
                    ToastUtils.show(activity, "加载周边萌物失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.show(activity, "加载周边萌物失败");
                binding.progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Built once and reused on later taps, so its list comes from the courseDetail present when it
     * was first opened; courseDetail must already be loaded.
     */
    public final void showCourseDialog() {
        if (courseDialog == null) {
            courseDialog = new BottomSheetDialog(activity);
            AllKnowledgeCourseDiaBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.all_knowledge_course_dia, null, false);
            dialogBinding.setOnClickListener(this::onDialogClick);
            KnowledgeCourseAdapter adapter = new KnowledgeCourseAdapter(activity, courseDetail.getData().getOtherGoodsList(), this::onCourseSelected);
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dialogBinding.recyclerView.setAdapter(adapter);
            courseDialog.setContentView(dialogBinding.getRoot());
        }
        courseDialog.show();
    }

    private void onCourseSelected(int position) {
        // The dialog position is used as the playlist index for the binder and as the courseList
        // index, which holds because both follow the other goods order.
        playerBinder.playIndex(position);
        selectCourse(position);
        courseDialog.dismiss();
    }

    private void onDialogClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            courseDialog.dismiss();
        }
    }

    /**
     * First fill after the detail loads: uses the recommended goods already in courseDetail rather
     * than a second request, hides progressLayout when there are none, then loads comments.
     */
    public final void bindCourseDetail() {
        ImageLoader.load(binding.coverImage, currentCourse.getImage(), activity);
        binding.durationText.setText(currentCourse.getName());
        if (courseDetail.getData().getRecommendGoods().isEmpty()) {
            binding.progressLayout.setVisibility(View.GONE);
        } else {
            binding.progressLayout.setVisibility(View.VISIBLE);
            recommendGoods = courseDetail.getData().getRecommendGoods();
            recommendAdapter = new AudioPlayGoodsAdapter(activity, recommendGoods);
            binding.noteList.setLayoutManager(new LinearLayoutManager(activity));
            binding.noteList.setAdapter(recommendAdapter);
        }
        loadComments();
    }

    public final void reportPlayStart() {
        // Saves a play record for currentCourse through PreferenceHelper, with the first
        // constructor argument fixed at 3 and the course's goods id and id after it.
        AudioPlayType playEvent = new AudioPlayType(
                3,
                currentCourse.getGoodsId(),
                currentCourse.getId()
        );

        PreferenceHelper.saveAudioPlayType(playEvent);
    }
}
