/*
 * Lists the downloaded chapters of the course passed in the launching Intent, lets the user delete
 * single chapters, and deletes the whole course when only one chapter is left. Chapters are
 * queried through CourseDao on an IO thread and delivered on the main thread. There the chapters
 * list, which the adapter also holds, is refilled and a multi-state view switches state before the
 * query, on data, on empty and on error. An EventBus message with code 907 triggers a reload. A
 * successful course deletion posts code 908 carrying the course id and then closes the screen.
 */
package com.alveren.sprout.activity;

import entity.AudioChapter;
import entity.DownloadCourse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.alveren.common.BaseActivity;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.DownLoadChapterAdapter;
import com.alveren.sprout.databinding.DownLoadChapterBinding;

import app.course.db.CourseDao;

import dialog.LoadingDialog;

import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import transform.RoundedCornersTransform;

import app.util.ToastUtils;

public class DownLoadChapterActivity extends BaseActivity {

    /**
     * Read from the "course" extra in onCreate; initViews and every DAO call dereference it with
     * no null check, so the launching Intent must carry it.
     */
    public DownloadCourse course;

    public DownLoadChapterBinding binding;

    /**
     * Handed to the adapter once and never reassigned; every later change is made in place and
     * followed by an adapter notify call.
     */
    public List<AudioChapter> chapters;

    public DownLoadChapterAdapter adapter;

    /**
     * No-data text inside state view 1, where the failure message is written when loading fails.
     */
    public TextView titleView;

    public TextView subtitleView;

    /**
     * A new dialog is created for each course deletion and dismissed in both the success and error
     * callbacks.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.down_load_chapter);
        // Must come before initViews, which reads course right away.
        course = (DownloadCourse) getIntent().getSerializableExtra("course");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initViews.
        EventBus.getDefault().unregister(this);
    }

    private void onCloseClick(View view) {
        if (view.getId() == R.id.close_btn) {
            finish();
            // Applied right after finish so the closing screen uses the y_exit animation instead
            // of the default one.
            overridePendingTransition(R.anim.no_anim, R.anim.y_exit);
        }
    }

    /**
     * Called by the adapter with the tapped row index. Example: with 3 chapters, tapping index 1
     * deletes only that chapter; with 1 chapter, the whole course is deleted and the screen
     * closes.
     */
    private void onDeleteItemClick(int position) {
        // Removing the last chapter removes the whole course
        if (chapters.size() == 1) {
            deleteCourse();
        } else {
            deleteChapter(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(EventMessage message) {
        // Other codes are ignored; 907 reloads the list from the database.
        if (message.code == 907) {
            loadChapters();
        }
    }

    public final void initViews() {
        // One listener serves the whole layout; onCloseClick filters by view id.
        binding.setOnClickListener(this::onCloseClick);
        Glide.with(this).load(course.getImage())
                .transform(new RoundedCornersTransform(6))
                .into(binding.coverView);
        binding.titleView.setText(course.getName());
        // State views 1 and 2 are looked up by index so their no-data texts can be set from the
        // callbacks.
        titleView = binding.stateView.getView(1).findViewById(R.id.no_data_text);
        subtitleView = binding.stateView.getView(2).findViewById(R.id.no_data_sub_text);
        chapters = new ArrayList<>();
        adapter = new DownLoadChapterAdapter(this, chapters, course.getType(), this::onDeleteItemClick);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        // Registered only after chapters and the adapter exist, so a 907 message cannot reach
        // loadChapters before the list is set.
        EventBus.getDefault().register(this);
        loadChapters();
    }

    public final void loadChapters() {
        // State 3 is shown while the query runs.
        binding.stateView.setViewState(3);
        CourseDao.queryChaptersByCourse(course.getCourseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AudioChapter>>() {
                    @Override
                    public void onNext(List<AudioChapter> audioChapters) {
                        // A null and an empty result both show state 2; in that case the rows
                        // already in chapters are kept.
                        if (audioChapters != null && !audioChapters.isEmpty()) {
                            // Clearing before adding replaces the rows instead of appending, so a
                            // reload does not duplicate chapters.
                            chapters.clear();
                            binding.stateView.setViewState(0);
                            chapters.addAll(audioChapters);
                            adapter.notifyDataSetChanged();
                        } else {
                            binding.stateView.setViewState(2);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any query error shows state 1 with a failure message in titleView.
                        binding.stateView.setViewState(1);
                        titleView.setText("获取内容失败");
                    }
                });
    }

    public final void deleteChapter(int position) {
        // The callback captures position, so the index must still point at the same row when the
        // delete finishes.
        CourseDao.deleteChapter(chapters.get(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean deleted) {
                        // The DAO reports the result as a Boolean; false leaves the list unchanged
                        // and shows the same toast as an error.
                        if (deleted) {
                            // The list is changed first, then only that single removal is
                            // announced, so the adapter updates just that row.
                            chapters.remove(position);
                            adapter.notifyItemRemoved(position);
                        } else {
                            ToastUtils.show(DownLoadChapterActivity.this, "删除失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(DownLoadChapterActivity.this, "删除失败");
                    }
                });
    }

    public final void deleteCourse() {
        // Each call overwrites the field, and the callbacks dismiss whichever dialog is stored
        // there when they run.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        // The DAO takes a list, so the single course is wrapped in a one-element list.
        List<DownloadCourse> courses = new ArrayList<>();
        courses.add(course);
        CourseDao.deleteCourses(courses)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Dismissed before branching, so the dialog closes on both success and
                        // failure.
                        loadingDialog.dismiss();
                        if (success) {
                            EventMessage message = new EventMessage();
                            // The deleted course id is broadcast to other EventBus subscribers
                            // under code 908 before this screen finishes.
                            message.code = 908;
                            message.data = course.getCourseId();
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            ToastUtils.show(DownLoadChapterActivity.this, "删除失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.show(DownLoadChapterActivity.this, "删除失败");
                    }
                });
    }
}
