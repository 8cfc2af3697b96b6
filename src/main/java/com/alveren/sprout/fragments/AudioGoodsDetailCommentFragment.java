package com.alveren.sprout.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.CommentAdapter;
import com.alveren.sprout.databinding.AgdCommentBinding;

import app.response.GoodsResponse;

/**
 * Comment tab of a goods detail page: the comments the detail reply carries.
 */
public class AudioGoodsDetailCommentFragment extends LazyBaseFragment {

    /**
     * Static and shared by all instances, like the other tabs; set by newInstance and by
     * refreshComments.
     */
    public static GoodsResponse detail;

    public AgdCommentBinding binding;

    private GoodsResponse goodsDetail;

    public static AudioGoodsDetailCommentFragment newInstance(GoodsResponse detail) {
        AudioGoodsDetailCommentFragment.detail = detail;
        AudioGoodsDetailCommentFragment fragment = new AudioGoodsDetailCommentFragment();
        fragment.goodsDetail = detail;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.agd_comment, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        // A fragment the system made again has no detail of its own and takes the last one given.
        refreshComments(goodsDetail != null ? goodsDetail : detail);
    }

    public void refreshComments(GoodsResponse detail) {
        AudioGoodsDetailCommentFragment.detail = detail;
        this.goodsDetail = detail;
        if (detail == null || detail.getData().getCommentData() == null || detail.getData().getCommentData().isEmpty()) {
            binding.multiStateView.setViewState(2);
        } else {
            binding.multiStateView.setViewState(0);
            binding.recyclerView.setAdapter(new CommentAdapter(getActivity(), detail.getData().getCommentData()));
        }
    }
}
