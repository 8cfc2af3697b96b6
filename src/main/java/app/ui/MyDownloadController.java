/*
 * Shows the downloaded courses of one course type, read through CourseDao, in a RecyclerView and
 * lets the user select and delete them. init must run before loadRecords, deleteSelected and
 * onEventReceived, because it creates the items list and the adapter that those methods change and
 * notify. The adapter is built over that same list, so changes to items appear after
 * notifyDataSetChanged. Database work runs on the io scheduler and its results come back on the
 * main thread before any view is touched. Deletion goes from the delete click to a confirm dialog
 * and then to deleteSelected, which drops the checked rows once the DAO emits true.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import entity.DownloadCourse;
import app.course.db.CourseDao;
import dialog.LoadingDialog;
import event.EventMessage;
import app.support.ConfirmDialog;
import app.util.ToastUtils;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.DownLoadCourseAdapter;
import com.alveren.sprout.databinding.MyDownloadFragmentBinding;
import com.alveren.sprout.fragments.MyDownLoadFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：已下载课程
 */
public class MyDownloadController {
    private MyDownloadFragmentBinding binding;
    private MyDownLoadFragment fragment;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * The list shared with the adapter. Only init assigns it; loadRecords adds to it, and deletes
     * and events remove from it.
     */
    private List<DownloadCourse> items;
    private DownLoadCourseAdapter adapter;
    /**
     * Set in init and passed to CourseDao.queryCoursesByType on each load.
     */
    private int courseType;
    private LoadingDialog loadingDialog;
    /**
     * Starts false and only toggleEditMode flips it; toggleEditMode also copies it into each row's
     * edit flag.
     */
    private boolean editMode = false;

    public MyDownloadController(MyDownLoadFragment fragment, MyDownloadFragmentBinding binding) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void init(int courseType) {
        this.courseType = courseType;
        // Both text views are found once inside pages 1 and 2 of the state view, so callbacks can
        // set their text later without another lookup.
        titleView = binding.stateView.getView(1).findViewById(R.id.title);
        subtitleView = binding.stateView.getView(2).findViewById(R.id.subtitle);

        items = new ArrayList<>();
        adapter = new DownLoadCourseAdapter(fragment.getActivity(), items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // Select-all writes one checked value into every row, so unchecking the box also clears
        // rows that were checked one by one.
        binding.checkBox.setOnCheckedChangeListener(this::onSelectAllChanged);
        // A single click listener on the binding; onDeleteClick acts only when the clicked view's
        // id is R.id.delete.
        binding.setOnClickListener(this::onDeleteClick);
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        for (DownloadCourse download : items) {
            download.setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    private void onDeleteClick(View v) {
        int id = v.getId();
        if (id == R.id.delete) {
            // Nothing is deleted at click time; deleteSelected runs only when the dialog invokes
            // onDeleteConfirmed.
            ConfirmDialog.showDialogWithVisibility(fragment.getActivity(), "确定删除吗？", this::onDeleteConfirmed, true);
        }
    }

    private void onDeleteConfirmed() {
        // 删除数据库
        deleteSelected();
    }

    public void loadRecords() {
        // 正在加载
        binding.stateView.setViewState(3);
        // The query runs on the io scheduler and the subscriber on the main thread, so the
        // callbacks can change the views and items directly.
        CourseDao.queryCoursesByType(courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DownloadCourse>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        binding.stateView.setViewState(1);
                        titleView.setText("获取下载记录失败");
                    }

                    @Override
                    public void onNext(List<DownloadCourse> downloadCourses) {
                        // A null or empty result leaves items untouched and shows state 2;
                        // otherwise the rows are appended to items and the adapter is refreshed.
                        if (downloadCourses == null || downloadCourses.isEmpty()) {
                            binding.stateView.setViewState(2);
                        } else {
                            binding.stateView.setViewState(0);
                            items.addAll(downloadCourses);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The checked rows are first copied into a separate list, which goes to the DAO. The same rows
     * are removed from items only after the DAO emits true. A false result just closes the dialog
     * and leaves the list as it was.
     */
    public final void deleteSelected() {
        List<DownloadCourse> checked = new ArrayList<>();
        for (DownloadCourse download : items) {
            if (download.isChecked()) {
                checked.add(download);
            }
        }
        // 显示等待框
        loadingDialog = new LoadingDialog();
        loadingDialog.show(fragment.getActivity());
        CourseDao.deleteCourses(checked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showText(fragment.getActivity(), "删除失败");
                    }

                    @Override
                    public void onNext(Boolean deleted) {
                        loadingDialog.dismiss();
                        if (deleted) {
                            // 删除成功
                            Iterator<DownloadCourse> iterator = items.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().isChecked()) {
                                    iterator.remove();
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (items.isEmpty()) {
                                // 显示空数据状态
                                binding.stateView.setViewState(2);
                            }
                        }
                    }
                });
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only code 908 is handled, and its data is cast to a String course id. The first row with an
     * equal course id is removed and the loop stops, so an event removes at most one row; for
     * example, rows A, B, B with data B leave A, B. Any other code is ignored.
     */
    public void onEventReceived(EventMessage message) {
        int what = message.code;
        if (what == 908) {
            // 删除课程
            String courseId = (String) message.data;
            Iterator<DownloadCourse> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCourseId().equals(courseId)) {
                    iterator.remove();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // This check runs even when no row matched, so an event on a list that is already
            // empty shows state 2 again.
            if (items.isEmpty()) {
                // 显示空数据状态
                binding.stateView.setViewState(2);
            }
        }
    }

    /**
     * Each call flips the mode. Entering it shows rootLayout and puts every row into edit mode;
     * leaving it hides rootLayout, takes rows out of edit mode and unchecks them, so the next
     * delete starts with nothing selected.
     */
    public void toggleEditMode() {
        // 切换编辑状态
        editMode = !editMode;
        if (editMode) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
        // The null check lets this run before init; only the visibility of rootLayout changes in
        // that case.
        if (items != null && !items.isEmpty()) {
            for (DownloadCourse download : items) {
                download.setEdit(editMode);
                if (!editMode) {
                    download.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
