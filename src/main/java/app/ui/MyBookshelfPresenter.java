/*
 * Drives a paged bookshelf list, shown in a RecyclerView inside a pull-to-refresh layout and a
 * multi-state view. initList must run first, because it creates the shared items list and adapter
 * and wires the refresh, load-more, check-all and click listeners that the other methods rely on.
 * loadFirstPage replaces the items with page 1 and records the page count, loadMore appends later
 * pages, and removeSelected deletes the checked items on the server and then locally. The edit and
 * checked flags live on each item, and the adapter redraws from them after every change.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.MyBookshelfAdapter;
import com.alveren.sprout.databinding.MyListBinding;
import com.alveren.sprout.fragments.MyBookShelfFragment;

import app.api.ApiClient;

import app.net.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseResponse;

import dialog.LoadingDialog;

import app.response.CollectionResponse;

import app.support.ConfirmDialog;

import app.util.ToastUtils;

public class MyBookshelfPresenter {
    public MyListBinding binding;
    public MyBookShelfFragment fragment;
    public List<CollectionResponse.CollectionItem> items;
    public MyBookshelfAdapter adapter;
    public LoadingDialog removeLoading;
    /**
     * Set by initList; sent as the "type" request parameter and passed to the adapter.
     */
    public int type;
    /**
     * Stays false until the first pull-to-refresh; while false, loadFirstPage shows state 3
     * instead of finishing the refresh header. Once true it is never reset.
     */
    public boolean loaded = false;
    public TextView tabOneView, tabTwoView;
    /**
     * currentPage is the last page requested. pageCount starts at 1, so loadMore fetches nothing
     * until page 1 has reported a larger count.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    public int pageCount = 1;
    public boolean editMode = false;

    public MyBookshelfPresenter(MyListBinding binding, MyBookShelfFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 切换编辑模式
     */
    public void toggleEditMode() {
        // Flips the flag and copies it onto every loaded item so the rows redraw with or without
        // edit controls. The bottom bar (relativeLayout) is visible only while editing.
        editMode = !editMode;
        for (CollectionResponse.CollectionItem item : items) {
            item.setEdit(editMode);
            adapter.notifyDataSetChanged();
        }
        binding.relativeLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public void initList(int type) {
        this.type = type;
        items = new ArrayList<>();
        // The adapter holds this same list instance, so later clear/addAll calls followed by a
        // notify show up in the rows; assigning a new list to items would disconnect it from the
        // adapter.
        adapter = new MyBookshelfAdapter(fragment.getActivity(), items, this.type);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshEvent);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreEvent);
        // Text views inside children 1 and 2 of the multi-state view; tabOneView receives the
        // error text when the first page fails.
        tabOneView = binding.multiStateView.getView(1).findViewById(R.id.message_view);
        tabTwoView = binding.multiStateView.getView(2).findViewById(R.id.subtitle_view);
        binding.checkBox.setOnCheckedChangeListener(this::onCheckAll);
        binding.setOnClickListener(this::onClick);
    }

    /**
     * Sets the checked flag only on items already loaded; items appended later by loadMore are not
     * touched.
     */
    private void onCheckAll(CompoundButton button, boolean value) {
        for (CollectionResponse.CollectionItem item : items) {
            item.setChecked(value);
        }
        adapter.notifyDataSetChanged();
    }

    private void onClick(View v) {
        // Only remove_btn reacts, and removal starts only after the user accepts the confirm
        // dialog.
        if (v.getId() == R.id.remove_btn) {
            ConfirmDialog.showDialog(fragment.getActivity(), "确定移出书架吗？", this::confirmRemove);
        }
    }

    private void confirmRemove() {
        removeSelected();
    }

    /**
     * Collects the goods ids of the checked items; if none are checked it shows a toast and sends
     * no request.
     */
    public final void removeSelected() {
        List<Object> goodsIds = new ArrayList<>();
        for (CollectionResponse.CollectionItem item : items) {
            if (item.isChecked()) goodsIds.add(item.getGoodsId());
        }
        if (goodsIds.isEmpty()) {
            ToastUtils.showToast(fragment.getActivity(), "请选择需要移出的书籍");
            return;
        }
        // A new dialog is created for each call and dismissed in both onNext and onError.
        removeLoading = new LoadingDialog();
        removeLoading.show(fragment.getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsIds", goodsIds);
        ApiClient.requestConfirmCollection(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                removeLoading.dismiss();
                if (baseResponse.isSuccess()) {
                    // Removes the checked rows through the Iterator so that removing during the
                    // loop is allowed. Example: 3 items with 2 checked leave 1 row and state 0; if
                    // all 3 are checked, state 2 is shown.
                    Iterator<CollectionResponse.CollectionItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().isChecked()) iterator.remove();
                    }
                    adapter.notifyDataSetChanged();
                    if (items.isEmpty())
                        binding.multiStateView.setViewState(2);
                    else binding.multiStateView.setViewState(0);
                } else ToastUtils.showToast(fragment.getActivity(), baseResponse.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                removeLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void onLoadMoreEvent(RefreshLayout event) {
        loadMore();
    }

    public final void loadMore() {
        // Example: with pageCount 3 and currentPage 3, 4 > 3, so the footer is marked as having no
        // more data and no request is sent.
        if (currentPage + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Incremented before the request and decremented on both failure paths, so the next
        // load-more asks for the same page again.
        currentPage++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", currentPage);
        params.put("pageSize", pageSize);
        ApiClient.requestCollection(params, new ApiSubscriber<CollectionResponse>() {
            @Override
            public void onNext(CollectionResponse response) {
                binding.refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    for (CollectionResponse.CollectionItem item : response.getData().getCollectionData()) {
                        // New items take the current edit mode, so rows appended while editing
                        // also show edit controls.
                        item.setEdit(editMode);
                    }
                    items.addAll(response.getData().getCollectionData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                    currentPage--;
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishLoadMore();
                currentPage--;
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void onRefreshEvent(RefreshLayout event) {
        // Marks that a pull-to-refresh happened so loadFirstPage finishes the refresh header
        // rather than showing state 3.
        loaded = true;
        loadFirstPage();
    }

    public void loadFirstPage() {
        // Paging is reset before the request, so a load-more during it stops at once until the new
        // count arrives.
        currentPage = 1;
        pageCount = 1;
        if (!loaded) binding.multiStateView.setViewState(3);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", currentPage);
        params.put("pageSize", pageSize);
        ApiClient.requestCollection(params, new ApiSubscriber<CollectionResponse>() {
            @Override
            public void onNext(CollectionResponse response) {
                if (loaded) binding.refreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    // The list is cleared only on success, so a failed refresh keeps the old rows
                    // behind the error state.
                    items.clear();
                    if (response.getData().getCollectionData().isEmpty()) {
                        adapter.notifyDataSetChanged();
                        binding.multiStateView.setViewState(2);
                    } else {
                        binding.multiStateView.setViewState(0);
                        items.addAll(response.getData().getCollectionData());
                        adapter.notifyDataSetChanged();
                        // The response count becomes pageCount, which loadMore compares against;
                        // an empty first page leaves it at 1.
                        pageCount = response.getData().getCount();
                    }
                } else {
                    binding.multiStateView.setViewState(1);
                    tabOneView.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loaded) binding.refreshLayout.finishRefresh();
                binding.multiStateView.setViewState(1);
                tabOneView.setText(R.string.internet_error);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
