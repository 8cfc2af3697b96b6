/*
 * Drives the comment screen of one goods. init stores the ids, sizes the status bar spacer, wires
 * the clicks and the list, and then loads the first page of comments. loadComments rebuilds the
 * shared rows list: a header row, followed by either the comment rows or one empty row, and then
 * it tells the adapter. sendComment posts the typed text; on success it clears the input and
 * reloads. Both requests use the ids stored by init, so init must run before either of them.
 */
package presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.AudioCommentAdapter;
import com.alveren.sprout.databinding.AudioCommentBinding;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.response.GoodsComment;
import app.response.GoodsCommentsResponse;
import app.response.PriceSummary;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.UserSession;
import app.util.ToastUtils;
import base.BaseResponse;
import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments of one goods (and course): a header with the goods, the comment rows or an empty row,
 * and the input that posts a new comment.
 */
public class AudioCommentPresenter {
    public AppCompatActivity activity;
    public AudioCommentBinding binding;
    public String goodsId;
    public String courseId;
    /**
     * The adapter is given this same list object, so rows is only cleared and refilled, never
     * replaced. Replacing it would leave the adapter showing the old list.
     */
    public List<PriceSummary> rows = new ArrayList<>();
    public AudioCommentAdapter adapter;
    public LoadingDialog loadingDialog;

    public AudioCommentPresenter(AppCompatActivity activity, AudioCommentBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void init(String goodsId, String courseId) {
        this.goodsId = goodsId;
        this.courseId = courseId;
        // The spacer is resized to the status bar height so the content starts below the bar.
        ViewGroup.LayoutParams layoutParams = binding.statusView.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight();
        binding.statusView.setLayoutParams(layoutParams);
        binding.setOnClickListener(this::onClick);
        adapter = new AudioCommentAdapter(activity, rows);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // Comments load here once. After that, only a successful send triggers a reload.
        loadComments();
    }

    private void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            activity.finish();
        } else if (view.getId() == R.id.send_comment_btn) {
            // Posting needs a logged-in user. Otherwise a confirm dialog offers to open the login
            // screen, and nothing is sent.
            if (UserSession.isLoggedIn()) {
                sendComment();
            } else {
                ConfirmDialog.showDialog(activity, "您还没有登录，是否现在登录？",
                        () -> activity.startActivity(new Intent("com.alveren.sprout.LOGIN")));
            }
        }
    }

    public final void loadComments() {
        // State 3 is set before the request. The callbacks then set 1 on any failure, or 0 once
        // the rows are filled.
        binding.stateView.setViewState(3);
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("courseId", courseId);
        // Only page 1, with 20 per page, is requested. No later page is ever loaded here.
        params.put("page", 1);
        params.put("pageSize", 20);
        ApiClient.requestComments(params, new ApiSubscriber<GoodsCommentsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error only switches the state view. rows and the list keep what they had
                // before.
                binding.stateView.setViewState(1);
            }

            @Override
            public void onNext(GoodsCommentsResponse response) {
                if (!response.isSuccess()) {
                    binding.stateView.setViewState(1);
                    return;
                }
                // Row kinds as AudioCommentAdapter reads them from count: 102 header, 101 empty.
                rows.clear();
                // The header always comes first and carries the goods info and the total, even
                // when there are no comments.
                PriceSummary header = new PriceSummary();
                header.setCount(102);
                header.setInfo(response.getData().getGoodsInfo());
                header.setTotal(response.getData().getTotal());
                rows.add(header);
                // A null or empty comment list gives exactly two rows, header and empty marker.
                // Three comments, for example, give four rows: header plus three.
                if (response.getData().getCommentsData() == null || response.getData().getCommentsData().isEmpty()) {
                    PriceSummary empty = new PriceSummary();
                    empty.setCount(101);
                    rows.add(empty);
                } else {
                    for (GoodsComment comment : response.getData().getCommentsData()) {
                        // Comment rows set only the item, never a count, so neither 101 nor 102 is
                        // set on them.
                        PriceSummary row = new PriceSummary();
                        row.setItem(comment);
                        rows.add(row);
                    }
                }
                binding.stateView.setViewState(0);
                // The whole list is redrawn because every row may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void sendComment() {
        // The text is trimmed first, so input made only of spaces counts as empty and gets a toast
        // before any request is made.
        String content = binding.commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(activity, "请输入留言内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("courseId", courseId);
        params.put("content", content);
        // Each send creates a new dialog. The error callback and the response callback each
        // dismiss it.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestConfirmComments(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.message_network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    ToastUtils.show(activity, response.getMessage());
                    // On success the input is cleared and the list reloaded so the new comment
                    // appears. On a refused post, the message is shown and the typed text stays.
                    binding.commentEdit.setText("");
                    loadComments();
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }
}
