/*
 * Shows the chapter list of one goods item and lets the user play, buy or download each chapter.
 * The goods detail comes from newInstance or loadDownloadStatus and feeds both the adapter
 * callbacks and refreshCourseList. loadDownloadStatus marks chapters as downloaded from local
 * database records and files on disk. Code-907 events from the event bus then mark single chapters
 * as their downloads finish. A download must pass a storage permission check, a notification check
 * and a confirmation before its records are saved and DownLoadService is started.
 */
package com.alveren.sprout.fragments;

import entity.AudioChapter;
import entity.DownloadCourse;
import entity.DownloadFile;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.api.ApiClient;
import app.course.db.CourseDao;
import app.course.db.CourseDetail;
import app.support.ConfirmDialog;
import app.support.UserSession;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.CourseAdapter;
import com.alveren.sprout.databinding.AgdCourseBinding;
import com.alveren.sprout.service.DownLoadService;
import com.alveren.sprout.view.VipCheckDialog;

import rx.Subscriber;

import app.response.Course;
import app.response.GoodsResponse;
import app.response.KeywordList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import event.EventMessage;

import app.util.ToastUtils;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioGoodsDetailCourseFragment extends LazyBaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * This page's own detail, from newInstance or loadDownloadStatus.
     */
    public GoodsResponse detail;

    /**
     * The detail last given, which a fragment the system made again takes as its own.
     */
    private static GoodsResponse lastDetail;


    public AgdCourseBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so refreshCourseList clears and refills it
     * in place instead of assigning a new list.
     */
    public List<Course> chapters;
    /**
     * The text view with id empty_tv inside the multi-state view's state-2 view, looked up in
     * onCreateView.
     */
    public TextView headerText;
    public CourseAdapter adapter;


    /**
     * Shown while fetchCourseFiles waits for the server; both the error and the result path
     * dismiss it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Both permissions must be granted before a download can start; otherwise onDownload
     * requests them with request code 10001.
     */
    public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Built on the first showVipDialog call and reused by later calls.
     */
    public VipCheckDialog vipDialog;

    /**
     * Filled by a successful fetch. When it is null or empty, fetchCourseFiles asks the server
     * again; otherwise the cached array is reused.
     */
    public String[] courseFiles;

    /**
     * Passed to VipCheckDialog as its callback; opens the VIP center through an implicit action
     * and applies the app's enter and exit animations.
     */
    private void openVipCenter() {
        Intent intent = new Intent("com.alveren.sprout.VIP_CENTER");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * The top row seen before the last refill, used by refreshCourseList to scroll back to it.
     */
    public int firstVisiblePosition = 0;

    /**
     * The new instance reads its detail in onCreateView and lazyLoad.
     */
    public static AudioGoodsDetailCourseFragment newInstance(GoodsResponse detail) {
        lastDetail = detail;
        AudioGoodsDetailCourseFragment fragment = new AudioGoodsDetailCourseFragment();
        fragment.detail = detail;
        return fragment;
    }


    /**
     * Builds the binding, chapter list and adapter and registers for events; the chapters
     * themselves arrive later through lazyLoad.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run before the adapter is built, since the adapter receives detail as a
        // constructor argument.
        if (detail == null) {
            detail = lastDetail;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.agd_course, container, false);
        headerText = binding.multiStateView.getView(2).findViewById(R.id.empty_tv);

        layoutManager = new LinearLayoutManager(getActivity());
        chapters = new ArrayList<>();


        // The listener callbacks read the fragment's detail field when they run, so they see any
        // detail set later by loadDownloadStatus.
        adapter = new CourseAdapter(getActivity(), detail, chapters, new CourseAdapter.CourseActionListener() {
            @Override
            public void onPlay(String courseId) {
                // Type 4 goods open the PB_PLAY action and every other type opens AUDIO_PLAY; both
                // intents carry the goods id and the tapped course id.
                if (detail.getData().getType() == 4) {
                    Intent intent = new Intent("com.alveren.sprout.PB_PLAY");
                    intent.putExtra("goodsId", detail.getData().getId());
                    intent.putExtra("courseId", courseId);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY");
                    intent.putExtra("goodsId", detail.getData().getId());
                    intent.putExtra("courseId", courseId);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onBuy() {

                // A logged-in user goes on to the course-file fetch and the VIP dialog; otherwise
                // a confirm dialog offers the login screen.
                if (UserSession.isLoggedIn()) {
                    fetchCourseFiles();
                } else {
                    ConfirmDialog.showDialog(getActivity(), getActivity().getString(R.string.open_vip_tip_validity), AudioGoodsDetailCourseFragment.this::openLogin);
                }
            }

            @Override
            public void onDownload(Course chapter) {

                // The checks run in order: storage permissions, then notification state, then the
                // user's confirmation. For example, with permissions granted but the download
                // channel set to no importance, the user is sent to notification settings and
                // nothing is downloaded.
                if (EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
                    if (canShowDownloadNotification()) {
                        confirmDownload(chapter);
                    } else {
                        ConfirmDialog.showDialogWithVisibility(getActivity(), "请开启通知权限，查看下载进度", AudioGoodsDetailCourseFragment.this::openNotificationSettings, false);
                    }
                } else {
                    // The grant or denial comes back through onRequestPermissionsResult, which
                    // passes it to EasyPermissions.
                    EasyPermissions.requestPermissions(getActivity(), getActivity().getString(R.string.need_perms), 10001, storagePermissions);
                }
            }


        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView, so both calls follow the view's lifetime
        // rather than the fragment's.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void openLogin() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Both branches use the app notification settings action with the package extra; below API 26
     * the app_package and app_uid extras are added as well.
     */
    private void openNotificationSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            getActivity().startActivity(localIntent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName()));
        } else {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getActivity().getPackageName());
            localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            getActivity().startActivity(localIntent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the adapter can be touched directly. The
     * cast assumes every code-907 event carries a DownloadFile; any other type throws
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage ev) {
        // 907: the download state of a file has changed
        if (ev.code == 907) {
            DownloadFile downloadFile = (DownloadFile) ev.data;
            updateDownloadedChapter(downloadFile);
        }
    }

    /**
     * EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void lazyLoad() {
        // Reloads from this page's detail, which also assigns detail back to itself.
        loadDownloadStatus(detail);
    }


    /**
     * Queries the server, with a loading dialog, only when no course files are cached. Either way
     * the VIP dialog is shown once the files are on hand. A failed call shows a toast and stops
     * there.
     */
    public final void fetchCourseFiles() {

        if (courseFiles == null || courseFiles.length == 0) {

            loadingDialog = new LoadingDialog();
            loadingDialog.show(getActivity());
            ApiClient.requestIdioms(new Subscriber<KeywordList>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.showRes(getActivity(), R.string.get_course_file_fail);
                }

                @Override
                public void onNext(KeywordList keywordList) {
                    // Dismissing before the success check means both a success and a
                    // server-reported failure close the dialog.
                    loadingDialog.dismiss();
                    if (keywordList.isSuccess()) {
                        courseFiles = keywordList.getData();
                        showVipDialog();
                    } else {
                        // A server-reported failure shows the server's message and leaves
                        // courseFiles unchanged, so the next tap fetches again.
                        ToastUtils.show(getActivity(), keywordList.getMessage());
                    }

                }
            });
        } else {
            showVipDialog();
        }

    }

    /**
     * The dialog's check is started on every call, not only when the dialog is first created.
     */
    public final void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new VipCheckDialog(getActivity(), courseFiles, this::openVipCenter);
        }
        vipDialog.show();
        vipDialog.startCheck();
    }


    /**
     * startDownload runs only from this dialog's confirm callback.
     */
    public final void confirmDownload(Course chapter) {
        ConfirmDialog.showDialog(getActivity(), "下载后，可以离线收听。是否下载？", () -> startDownload(chapter));
    }

    public LoadingDialog downloadDialog;

    /**
     * In one database call on the IO scheduler, saves a course record, a chapter record and one
     * file record per attachment. Once the save reports true, it starts DownLoadService with the
     * file list.
     */
    private void startDownload(Course chapter) {

        DownloadCourse courseAudio = new DownloadCourse();
        courseAudio.setCourseId(detail.getData().getId());
        courseAudio.setName(detail.getData().getName());
        courseAudio.setImage(detail.getData().getImage());
        courseAudio.setType(detail.getData().getType());
        courseAudio.setCategory(detail.getData().getCategoryName());
        // courseData cannot be null here, since the tapped chapter came from that list through
        // refreshCourseList.
        courseAudio.setTotalChapterNumber(detail.getData().getCourseData().size());

        AudioChapter audioChapter = new AudioChapter();
        audioChapter.setStatus(1);
        audioChapter.setSize(chapter.getLength());
        audioChapter.setChapterId(chapter.getId());
        audioChapter.setName(chapter.getName());
        audioChapter.setCourseId(detail.getData().getId());
        audioChapter.setImage(chapter.getImage());

        // One DownloadFile is built per attachment: a chapter with three attachments gives three
        // files that share the same course and chapter ids, each starting at size 0.
        final List<DownloadFile> files = new ArrayList<>();
        for (int i = 0; i < chapter.getAttachment().size(); i++) {
            DownloadFile file = new DownloadFile();
            file.setCourseId(detail.getData().getId());
            file.setChapterId(chapter.getId());
            file.setLength(chapter.getAttachment().get(i).getLength());
            file.setSource(chapter.getAttachment().get(i).getResourceUrl());
            file.setName(chapter.getAttachment().get(i).getName());
            file.setSize(0);
            file.setAttachId(chapter.getAttachment().get(i).getId());
            file.setImageSource(chapter.getAttachment().get(i).getImage());
            files.add(file);
        }


        downloadDialog = new LoadingDialog();
        downloadDialog.show(getActivity());
        CourseDao.saveCourseChapterAudio(courseAudio, audioChapter, files).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                downloadDialog.dismiss();
                ToastUtils.show(getActivity(), "下载失败");
            }

            @Override
            public void onNext(Boolean success) {
                downloadDialog.dismiss();
                // A false result only closes the dialog: no toast is shown and the service is not
                // started.
                if (success) {
                    ToastUtils.show(getActivity(), "已加入下载队列");
                    Intent downloadServiceIntent = new Intent(getActivity(), DownLoadService.class);
                    // The raw ArrayList cast selects the Serializable overload of putExtra, so
                    // DownloadFile must be serializable for the intent to carry the list.
                    downloadServiceIntent.putExtra("files", (ArrayList) files);
                    getActivity().startService(downloadServiceIntent);
                }
            }
        });

    }


    /**
     * Shows view state 2 when the detail has no chapters. Otherwise it switches to state 0,
     * refills chapters and restores the scroll position.
     */
    public final void refreshCourseList() {
        if (detail.getData().getCourseData() == null || detail.getData().getCourseData().isEmpty()) {
            binding.multiStateView.setViewState(2);
        } else {
            // Read before notifyDataSetChanged so that it reflects the old list. On an empty list
            // findFirstVisibleItemPosition returns NO_POSITION (-1), which the > 0 check below
            // skips along with 0.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            binding.multiStateView.setViewState(0);
            chapters.clear();
            chapters.addAll(detail.getData().getCourseData());
            adapter.notifyDataSetChanged();
            if (firstVisiblePosition > 0) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getActivity());
                // Example: if row 5 was on top before the refill, the scroller animates back to
                // row 5 afterwards.
                linearSmoothScroller.setTargetPosition(firstVisiblePosition);
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        }
    }

    /**
     * Replaces this page's detail, then sets each chapter's downloaded flag from local records.
     * refreshCourseList runs on every path, including errors.
     */
    public void loadDownloadStatus(GoodsResponse fetchDetailResponse) {
        // Setting both fields keeps this instance and any recreated instance on the same detail.
        detail = fetchDetailResponse;
        lastDetail = fetchDetailResponse;

        if (fetchDetailResponse.getData().getCourseData() == null || fetchDetailResponse.getData().getCourseData().isEmpty()) {
            refreshCourseList();
        } else {
            // Collects every chapter id so that the database answers for the whole list in one
            // query.
            List<String> chapterIds = new ArrayList<>();
            for (Course chapter : fetchDetailResponse.getData().getCourseData()) {
                chapterIds.add(chapter.getId());
            }

            CourseDao.queryChapterWithAudio(fetchDetailResponse.getData().getId(), chapterIds).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On a database error the list is still shown, with each chapter's downloaded
                    // flag as the server detail gave it.
                    refreshCourseList();
                }

                @Override
                public void onNext(CourseDetail courseDetail) {

                    // If the query returns no chapter records or no file records, no flags are
                    // touched.
                    if (courseDetail != null && courseDetail.getChapters() != null && courseDetail.getFiles() != null && !courseDetail.getChapters().isEmpty() && !courseDetail.getFiles().isEmpty()) {
                        // A chapter counts as downloaded only if it has a chapter record and a
                        // file record, and that file exists under the sprout/download folder of
                        // external storage. Only the first matching file record is checked. With
                        // files a and b for one chapter, a present and b missing gives true.
                        for (Course chapter : fetchDetailResponse.getData().getCourseData()) {
                            boolean foundChapter = false;
                            for (AudioChapter c : courseDetail.getChapters()) {
                                if (c.getChapterId().equals(chapter.getId())) {
                                    foundChapter = true;
                                    break;
                                }
                            }
                            boolean foundAudio = false;
                            boolean isExist = false;
                            for (DownloadFile file : courseDetail.getFiles()) {
                                if (file.getChapterId().equals(chapter.getId())) {
                                    foundAudio = true;
                                    String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "sprout" + File.separator + "download" + File.separator + file.getPath();
                                    isExist = new File(path).exists();
                                    break;
                                }
                            }
                            chapter.setDownLoaded(foundChapter && foundAudio && isExist);
                        }
                    }
                    refreshCourseList();
                }
            });
        }
    }

    /**
     * Handles one file from a 907 event, but only for files of this goods. It asks the database
     * whether the chapter's audio is recorded, then tests file.getPath() as given. If both hold,
     * it marks the first chapter with that id and redraws only that row.
     */
    public final void updateDownloadedChapter(DownloadFile file) {
        // The isEmpty check guards against a null course id before equals is called.
        if (!TextUtils.isEmpty(file.getCourseId()) && file.getCourseId().equals(detail.getData().getId())) {
            CourseDao.checkChapterAudio(file.getCourseId(), file.getChapterId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                // A database error leaves the row unchanged.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean result) {
                    if (result) {
                        File f = new File(file.getPath());
                        if (f.exists()) {
                            for (int i = 0; i < chapters.size(); i++) {
                                if (chapters.get(i).getId().equals(file.getChapterId())) {
                                    chapters.get(i).setDownLoaded(true);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * A denial only shows a notice whose confirm action does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ConfirmDialog.showDialogWithVisibility(getActivity(), "申请权限失败，下次需要您手动在设置中心开启权限哟！", () -> {

        }, false);
    }

    /**
     * Returns true only when app notifications are enabled and, on Android O and later, the
     * SPROUT_DOWN_LOAD channel's importance is not NONE. Below O, or when there is no
     * NotificationManager, only the app-wide switch counts.
     */
    public boolean canShowDownloadNotification() {

        NotificationManagerCompat notification = NotificationManagerCompat.from(getActivity());

        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        boolean isOpened = notification.areNotificationsEnabled();

        boolean isCancel = false;

        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = notificationManager.getNotificationChannel("SPROUT_DOWN_LOAD");
                // The channel is created with high importance the first time this check runs, so
                // later calls find it.
                if (channel == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel("SPROUT_DOWN_LOAD", "下载", NotificationManager.IMPORTANCE_HIGH));
                    channel = notificationManager.getNotificationChannel("SPROUT_DOWN_LOAD");

                }
                isCancel = channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
            }
        }
        return isOpened && !isCancel;
    }


}
