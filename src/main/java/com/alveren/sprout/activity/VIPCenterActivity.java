/*
 * Opens the VIP center screen through a VipCenterPresenter and forwards each EventMessage posted
 * on the default EventBus to the presenter's onPaymentEvent on the main thread. Registering in
 * onCreate and unregistering in onDestroy bound the span in which messages arrive.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.VipCenterPresenter;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.VipCenterBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class VIPCenterActivity extends BaseActivity {

  public VipCenterBinding binding;
  public VipCenterPresenter presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.vip_center );
    presenter = new VipCenterPresenter( this, binding );
    presenter.initView();

    EventBus.getDefault().register( this );
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister( this );
  }

  /**
   * Delivered only while registered, and presenter is assigned before registration, so it is set
   * whenever this runs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerMessage( EventMessage message ) {
    presenter.onPaymentEvent( message );
  }
}
