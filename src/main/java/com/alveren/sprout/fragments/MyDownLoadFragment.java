/*
 * The course type travels through the arguments into MyDownloadController.init, and lazyLoad loads
 * the records. While the view exists, the fragment is subscribed on the default EventBus and
 * passes every message to the controller. The controller owns the edit flag, which cancelEdit
 * toggles and isEditing reads.
 */
package com.alveren.sprout.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MyDownloadFragmentBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.MyDownloadController;
import event.EventMessage;

/**
 * Downloaded courses of one type (3 stories, 4 picture books). The list loads when the page is
 * first shown; a course deleted on its chapter screen (908) leaves the list.
 */
public class MyDownLoadFragment extends LazyBaseFragment {

    public MyDownloadFragmentBinding binding;
    public MyDownloadController controller;

    public static MyDownLoadFragment newInstance(int type) {
        MyDownLoadFragment fragment = new MyDownLoadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_download_fragment, container, false);
        controller = new MyDownloadController(this, binding);
        controller.init(getArguments().getInt("type"));
        // This is registered per view and unregistered in onDestroyView. Registering the same
        // subscriber a second time without that unregister would make EventBus throw.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void lazyLoad() {
        controller.loadRecords();
    }

    /**
     * Messages are delivered on the main thread, so the controller can update the list directly.
     * Filtering by code is left to the controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(EventMessage message) {
        controller.onEventReceived(message);
    }

    /** Switches the page in or out of edit mode. */
    public void cancelEdit() {
        controller.toggleEditMode();
    }

    /**
     * This reads the same flag that cancelEdit toggles.
     */
    public boolean isEditing() {
        return controller.isEditMode();
    }
}
