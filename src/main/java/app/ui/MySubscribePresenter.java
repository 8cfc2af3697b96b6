/*
 * Shows the user's subscribed goods in a vertical list with pull-to-refresh, 10 items per page,
 * and an edit mode for removing entries. initView must be called first: it finds the error-message
 * view, creates the shared item list and adapter, and wires refresh, load-more, select-all and the
 * remove button. Edit mode and check marks are stored on each GoodsItem, so appended pages are
 * stamped with the current edit mode. After the user confirms, removal sends the ids of all
 * checked items in one request and, on success, drops those items locally instead of reloading.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.MySubscribeAdapter;
import com.alveren.sprout.databinding.MyListBinding;
import com.alveren.sprout.fragments.MySubscribeFragment;

import app.api.ApiClient;
import base.BaseResponse;
import dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.response.GoodsItem;
import app.response.GoodsListResponse;
import app.net.ApiSubscriber;
import app.support.ConfirmDialog;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MySubscribePresenter {
    private MyListBinding binding;
    private MySubscribeFragment fragment;
    private MySubscribeAdapter adapter;
    /**
     * Filled with either the connect-failure string or the server message whenever the error state
     * is shown.
     */
    private TextView statusText;
    private TextView countText;
    /**
     * refreshing is set by a pull-to-refresh and cleared in both first-page callbacks; editMode
     * changes only in toggleEditMode.
     */
    private boolean refreshing = false, editMode = false;
    /**
     * page is the last page requested; totalCount starts at 1 so load-more reports no more data
     * until a first page has set the real count.
     */
    private int page = 1, totalCount = 1;
    /**
     * The same list instance is passed to the adapter; every change is made in place and followed
     * by notifyDataSetChanged.
     */
    private List<GoodsItem> items;
    /**
     * A new dialog is created for each delete request and is dismissed in both callbacks.
     */
    private LoadingDialog loadingDialog;


    public MySubscribePresenter(MyListBinding myListBinding, MySubscribeFragment mySubscribeFragment) {
        binding = myListBinding;
        fragment = mySubscribeFragment;
    }

    public void initView() {
        // views of the error (1) and empty (2) states
        statusText = binding.multiStateView.getView(1).findViewById(R.id.message_view);
        countText = binding.multiStateView.getView(2).findViewById(R.id.subtitle_view);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        items = new ArrayList<>();
        adapter = new MySubscribeAdapter(fragment.getActivity(), items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.checkBox.setOnCheckedChangeListener(this::onCheckAll);
        // One click handler is registered on the binding; onDeleteClick checks the view id, so
        // only remove_btn acts.
        binding.setOnClickListener(this::onDeleteClick);
    }


    /**
     * Sets the check flag on every loaded item across all pages, then redraws the list; items
     * appended later are not touched by this.
     */
    private void onCheckAll(CompoundButton compoundButton, boolean checked) {
        for (GoodsItem item : items) {
            item.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
    }

    private void onDeleteClick(View view) {
        int id = view.getId();
        if (id == R.id.remove_btn) {
            // The dialog callback runs confirmDelete, so no request is sent until the user
            // confirms.
            ConfirmDialog.showDialog(fragment.getActivity(), "确定移出订阅吗？", this::confirmDelete);
        }
    }

    private void confirmDelete() {
        deleteSelected();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void toggleEditMode() {
        // The new mode is copied into every loaded item so the adapter can draw each row
        // accordingly, and the relativeLayout bar is shown only while editing.
        editMode = !editMode;
        for (GoodsItem item : items) {
            item.setEdit(editMode);
            adapter.notifyDataSetChanged();
        }

        int visible = editMode ? View.VISIBLE : View.GONE;
        binding.relativeLayout.setVisibility(visible);
    }

    private void onRefresh(RefreshLayout event) {
        refreshing = true;
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    public void loadFirstPage() {
        page = 1;
        totalCount = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", 10);

        // A pull-to-refresh already shows its own indicator, so the full loading state is used
        // only for direct calls.
        if (!refreshing) {
            // loading state
            binding.multiStateView.setViewState(3);
        }
        ApiClient.requestSubscribe(param, new ApiSubscriber<GoodsListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                    // Cleared here and in onNext, so a later direct loadFirstPage shows the
                    // loading state again.
                    refreshing = false;
                }
                // error state
                binding.multiStateView.setViewState(1);
                statusText.setText(R.string.connect_to_server_fail);
            }

            @Override
            public void onNext(GoodsListResponse response) {
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                    refreshing = false;
                }
                if (response.isSuccess()) {
                    // A null list and an empty list are both treated as empty; items is cleared
                    // first so no old rows remain behind the empty state.
                    if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                        // empty state
                        binding.multiStateView.setViewState(2);
                    } else {
                        // Replacing rather than appending keeps a refresh from duplicating rows.
                        items.clear();
                        // content state
                        binding.multiStateView.setViewState(0);
                        items.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The count becomes the paging limit: with a count of 3, pages 2 and 3 are
                        // fetched, and the next load-more reports no more data.
                        totalCount = response.getData().getCount();
                    }
                } else {
                    // error state
                    binding.multiStateView.setViewState(1);
                    statusText.setText(response.getMessage());
                }
            }
        });
    }

    public final void loadNextPage() {
        // Example: after page 1 with totalCount 1, 2 > 1 holds, so no request is made.
        if ((page + 1) > totalCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // page advances before the request and is decremented in both failure paths, so a
            // failed page is requested again.
            page += 1;
            Map<String, Object> param = new HashMap<>();
            param.put("page", page);
            param.put("pageSize", 10);
            ApiClient.requestSubscribe(param, new ApiSubscriber<GoodsListResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    binding.refreshLayout.finishLoadMore();
                    page--;
                    ToastUtils.showResToast(fragment.getActivity(), R.string.connect_to_server_fail);
                }

                @Override
                public void onNext(GoodsListResponse response) {
                    binding.refreshLayout.finishLoadMore();
                    if (response.isSuccess()) {
                        if (response.getData().getList() != null) {
                            // New rows take the current edit mode so they match the rows already
                            // shown while editing.
                            for (GoodsItem item : response.getData().getList()) {
                                item.setEdit(editMode);
                            }
                            items.addAll(response.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        page--;
                        ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                    }
                }
            });
        }
    }

    public final void deleteSelected() {
        // Collects the ids of every checked item across all loaded pages.
        List<String> goodsIds = new ArrayList<>();
        for (GoodsItem item : items) {
            if (item.isChecked()) {
                goodsIds.add(item.getId());
            }
        }
        // Nothing is sent when no item is checked; the toast asks the user to pick some.
        if (goodsIds.isEmpty()) {
            ToastUtils.showToast(fragment.getActivity(), "请选择需要移出的书籍");
        } else {
            // Stored in the field so that either callback can dismiss it.
            loadingDialog = new LoadingDialog();
            loadingDialog.show(fragment.getActivity());
            Map<String, Object> param = new HashMap<>();
            param.put("goodsIds", goodsIds);
            ApiClient.requestConfirmCollection(param, new ApiSubscriber<BaseResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    ToastUtils.showResToast(fragment.getActivity(), R.string.connect_to_server_fail);
                }

                @Override
                public void onNext(BaseResponse response) {
                    loadingDialog.dismiss();
                    if (response.isSuccess()) {
                        // Removing through the iterator avoids a ConcurrentModificationException;
                        // only checked items are dropped, the same ones whose ids were sent, and
                        // no reload is made.
                        for (Iterator<GoodsItem> it = items.iterator(); it.hasNext(); ) {
                            GoodsItem item = it.next();
                            if (item.isChecked()) {
                                it.remove();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Switches to the empty state once the last rows are removed; otherwise
                        // the content state stays.
                        if (items.isEmpty()) {
                            // empty state
                            binding.multiStateView.setViewState(2);
                        } else {
                            // content state
                            binding.multiStateView.setViewState(0);
                        }
                    } else {
                        // When the server reports failure, the checked items stay in the list, so
                        // the user can try again.
                        ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                    }
                }
            });
        }
    }
}
