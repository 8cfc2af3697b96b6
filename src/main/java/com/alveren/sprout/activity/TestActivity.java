/*
 * Exercises a TextSeekBar and a bound TestService. Each button press starts a one-second tick
 * driven by TimerHandler. Every tick raises count, caps it at 100, shows it as the bar's progress
 * and label, then schedules the next tick, so the loop never stops by itself. The service
 * connection only logs connect and disconnect.
 */
package com.alveren.sprout.activity;

import com.alveren.sprout.R;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.BaseActivity;
import com.alveren.sprout.databinding.TestBinding;
import com.alveren.sprout.service.TestService;
import com.alveren.sprout.view.TextSeekBar;

import java.lang.ref.WeakReference;

import util.Logger;

public class TestActivity extends BaseActivity {

  public TestBinding binding;
  public TimerHandler timerHandler;

  /**
   * Static, so it keeps no implicit reference to the activity; it reaches the activity only
   * through the weak reference.
   */
  public static class TimerHandler extends Handler {
    public WeakReference<TestActivity> activityRef;

    public TimerHandler( TestActivity activity ) {
      activityRef = new WeakReference<>( activity );
    }

    @Override public void handleMessage( @NonNull Message msg ) {
      TestActivity activity = activityRef.get();
      // The activity may already be gone while delayed messages are still queued
      if(activity == null) {
        return;
      }
      if(msg.what == 1001) {
        activity.count++;
        if(activity.count > 100) {
          activity.count = 100;
        }
        // Maps count onto 0 to 1, so count 37 gives 0.37. Once capped, every tick shows 1.0 with
        // label 100.
        float progress = (float) activity.count / 100;
        activity.binding.textSeekBar.setProgress( progress, "" + activity.count );
        activity.timerHandler.sendEmptyMessageDelayed( 1001, 1000 );
      }
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    binding = DataBindingUtil.setContentView( this, R.layout.test );

    // Starting state is a half-full bar with a fixed time label, replaced by the first tick.
    binding.textSeekBar.setProgress( 0.5f, "04:38/09:12" );

    binding.textSeekBar.addOnChangeListener( new TextSeekBar.OnSeekChangeListener() {
      @Override public void onSeekChanged( float percent, int gravity ) {
        Logger.info( "percent = " + percent + "   eventType = " + gravity );
      }
    } );

    timerHandler = new TimerHandler( this );

    binding.button.setOnClickListener( v -> onStartClicked( v ) );
    bindService( new Intent( this, TestService.class ), serviceConnection, BIND_AUTO_CREATE );
  }

  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override public void onServiceConnected( ComponentName name, IBinder service ) {
      Logger.info( "连接成功" );
    }

    @Override public void onServiceDisconnected( ComponentName name ) {
      Logger.info( "连接失败" );
    }
  };

  public int count = 0;

  private void onStartClicked( View v ) {
    // Each press queues another message 1001, so two presses run two chains and count climbs by
    // two per second.
    timerHandler.sendEmptyMessageDelayed( 1001, 1000 );
  }
}
