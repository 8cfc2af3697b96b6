/*
 * Shows a goods item's description as a list, one DES item per content string, or view state 2
 * when there is nothing to show. The detail comes from newInstance or updateContent. It is also
 * kept in a static field, so a recreated instance can fall back on it in lazyLoad.
 */
package com.alveren.sprout.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.GoodsDetailAdapter;
import com.alveren.sprout.databinding.AgdDesBinding;

import app.response.DetailItem;
import app.response.GoodsResponse;

import java.util.ArrayList;
import java.util.List;

public class AudioGoodsDetailDesFragment extends LazyBaseFragment {

    /**
     * Shared by every instance: holds the detail last passed to newInstance or updateContent.
     */
    public static GoodsResponse detail;

    public AgdDesBinding binding;

    public TextView headerText;

    /**
     * This instance's own detail; it is null in an instance the system recreated until lazyLoad
     * fills it.
     */
    private GoodsResponse goodsDetail;

    public static AudioGoodsDetailDesFragment newInstance(GoodsResponse detail) {
        AudioGoodsDetailDesFragment.detail = detail;
        AudioGoodsDetailDesFragment fragment = new AudioGoodsDetailDesFragment();
        fragment.goodsDetail = detail;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.agd_des, container, false);
        headerText = binding.multiStateView.getView(2).findViewById(R.id.empty_tv);
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        // A fragment the system made again has no detail of its own and takes the last one given.
        if (goodsDetail == null) {
            goodsDetail = detail;
        }
        // Missing detail, or null or empty content, shows view state 2 and leaves the recycler untouched.
        if (goodsDetail == null || goodsDetail.getData().getContent() == null || goodsDetail.getData().getContent().length <= 0) {
            binding.multiStateView.setViewState(2);
        } else {
            // One item is built per content string: three strings give three DES rows in the same
            // order.
            List<DetailItem> items = new ArrayList<>();
            binding.multiStateView.setViewState(0);
            for (int i = 0; i < goodsDetail.getData().getContent().length; i++) {
                DetailItem item = new DetailItem();
                item.setType(DetailItem.DetailItemType.DES);
                item.setDescription(goodsDetail.getData().getContent()[i]);
                items.add(item);
            }

            // Each call sets a new adapter and layout manager rather than updating the old
            // adapter.
            GoodsDetailAdapter adapter = new GoodsDetailAdapter(getActivity(), items, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Replaces the detail in this instance and in the static field, then rebuilds the list as
     * lazyLoad does. It needs onCreateView to have run, since it writes to binding, and it reads
     * detail without a null check.
     */
    public void updateContent(GoodsResponse detail) {
        AudioGoodsDetailDesFragment.detail = detail;
        this.goodsDetail = detail;
        if (detail.getData().getContent() == null || detail.getData().getContent().length <= 0) {
            binding.multiStateView.setViewState(2);
        } else {
            List<DetailItem> items = new ArrayList<>();
            binding.multiStateView.setViewState(0);
            for (int i = 0; i < detail.getData().getContent().length; i++) {
                DetailItem item = new DetailItem();
                item.setType(DetailItem.DetailItemType.DES);
                item.setDescription(detail.getData().getContent()[i]);
                items.add(item);
            }

            GoodsDetailAdapter adapter = new GoodsDetailAdapter(getActivity(), items, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(adapter);
        }
    }


}
