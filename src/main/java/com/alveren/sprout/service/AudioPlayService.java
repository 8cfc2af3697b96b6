/*
 * Plays a playlist of audio items through one MediaPlayer inside a foreground service with a
 * custom notification. Its close and play/pause buttons send broadcasts back to the service's own
 * receiver. A start intent carrying a new id/type pair replaces the playlist and calls playAt,
 * which resets the player, prepares it asynchronously and loads a cover image into the
 * notification. onPrepared starts playback and a ten-second loop in PlayProgressHandler that
 * reports the position to the server. onCompletion reports and moves to the next item. Bound
 * clients control playback through PlayerBinder, and state changes are posted as EventBus codes.
 */
package com.alveren.sprout.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;

import app.api.ApiClient;
import app.response.PlaylistItem;
import app.support.UserSession;

import app.net.ApiSubscriber;

import base.AppContext;
import base.BaseResponse;

import event.EventMessage;

import app.support.AppUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class AudioPlayService extends Service {

  /**
   * Replaced on every onBind; all instances act on the same service fields.
   */
  public PlayerBinder playerBinder;
  public MediaPlayer mediaPlayer;
  public WifiManager.WifiLock wifiLock;
  /**
   * Message 0x3E9 drives the periodic progress report; it is removed on close, on destroy, and
   * when the next item cannot be played.
   */
  public PlayProgressHandler progressHandler = new PlayProgressHandler(this);
  /**
   * Set only by playAt; the progress reports and onCompletion read its course ID.
   */
  public PlaylistItem currentItem;
  public int currentIndex = 0;
  public List<PlaylistItem> playlist;

  /**
   * playType and goodsId together identify what is loaded; onStartCommand skips a start with the
   * same pair, and CLOSE resets them to 0 and null so the same content can be started again.
   */
  public int playType = 0;//播放类型
  public String goodsId;
  /**
   * Milliseconds, read in onPrepared because MediaPlayer reports a valid duration only once
   * prepared.
   */
  public long duration = 0;
  public boolean hasError = false;
  /**
   * Used for startForeground, notify and cancel, so every update replaces the same single
   * notification.
   */
  public final int notificationId = 829;//通知唯一id
  public NotificationCompat.Builder notificationBuilder;
  public NotificationChannel notificationChannel;
  public NotificationManager notificationManager;
  /**
   * Changed in place and then passed to the builder and notified again; a change that is not
   * re-notified stays invisible.
   */
  public RemoteViews remoteViews;
  public InterestSoundReceiver soundReceiver;

  @Nullable @Override public IBinder onBind(Intent intent) {
    playerBinder = new PlayerBinder();
    return playerBinder;
  }

  /**
   * The notification is built first so that startForeground runs as the service is created; the
   * receiver handles the two actions sent by the notification's buttons.
   */
  @Override public void onCreate() {
    super.onCreate();
    initNotification();
    initPlayer();

    soundReceiver = new InterestSoundReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.unfind.qulang.interest.voice.CLOSE");
    filter.addAction("com.unfind.qulang.interest.voice.PAUSE");
    registerReceiver(soundReceiver, filter);
  }

  /**
   * The progress loop is stopped before the player is released, so no pending report reads a
   * released player.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (progressHandler != null) progressHandler.removeMessages(0x3E9);

    stopForeground(true);
    if (wifiLock != null) wifiLock.release();
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        mediaPlayer.stop();
      }
      mediaPlayer.release();
      mediaPlayer = null;
    }

    unregisterReceiver(soundReceiver);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (notificationManager == null) initNotification();
    // A sticky restart after the system killed the service delivers no intent.
    if (intent == null) return START_STICKY;

    String id = intent.getStringExtra("id");
    // Without a "type" extra the type defaults to 3.
    int type = intent.getIntExtra("type", 3);
    // Example: while type 3 with id "a" is loaded, a start with type 3 and "a" changes nothing,
    // but "b" replaces the playlist and plays from the "position" extra.
    if (playType == type && id.equals(goodsId)) {
      //当前正在播放的课程和点击播放课程不一样才执行
    } else {
      goodsId = id;
      playType = type;
      // The "list" extra must hold a serializable List of PlaylistItem; the cast is unchecked.
      playlist = (List<PlaylistItem>) intent.getSerializableExtra("list");
      currentIndex = intent.getIntExtra("position", 0);
      try {
        playAt(currentIndex);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return START_STICKY;
  }

  /**
   * Each getter returns 0 or false when mediaPlayer is null, which after onCreate happens only
   * once onDestroy has released it.
   */
  public class PlayerBinder extends Binder {
    public int getCurrentIndex() {
      return mediaPlayer == null ? 0 : currentIndex;
    }

    public long getCurrentPosition() {
      return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
      return mediaPlayer == null ? 0 : duration;
    }

    public boolean isPlaying() {
      return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isSameGoods(String str) {
      return goodsId != null && goodsId.equals(str);
    }

    /**
     * Wraps around: with three items, index 2 moves to 0. False means the target item has status 0
     * and is not played, although currentIndex has already moved; true is also returned when
     * mediaPlayer is null.
     */
    public boolean playNext() {
      if (mediaPlayer != null) {
        if (currentIndex + 1 <= playlist.size() - 1) {
          currentIndex++;
        } else {
          currentIndex = 0;
        }
        if (playlist.get(currentIndex).getStatus() == 0) {
          return false;
        }
        try {
          playAt(currentIndex);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return true;
    }

    /**
     * Out-of-range indexes are ignored without any result, and unlike playNext there is no status
     * check.
     */
    public void playIndex(int index) {
      if (mediaPlayer != null) {
        if (index >= 0 && index < playlist.size()) {
          try {
            playAt(index);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    /**
     * Does not wrap: at index 0 nothing changes and true is still returned.
     */
    public boolean playPrevious() {
      if (mediaPlayer != null && currentIndex > 0) {
        currentIndex--;
        if (playlist.get(currentIndex).getStatus() == 0) {
          return false;
        }
        try {
          playAt(currentIndex);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return true;
    }

    /**
     * pos is in milliseconds, as MediaPlayer.seekTo expects.
     */
    public void seekTo(int pos) {
      if (mediaPlayer != null) mediaPlayer.seekTo(pos);
    }

    /**
     * Returns whether the player is playing afterwards.
     */
    public boolean togglePlayPause() {
      if (mediaPlayer == null) {
        return false;
      }
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        remoteViews.setImageViewResource(R.id.iv_play_pause,
            R.mipmap.ic_notification_resume_normal);
        notificationBuilder.setContent(remoteViews);
        notificationManager.notify(notificationId, notificationBuilder.build());
      } else if (notificationManager == null) {
        // Closed from the notification: the player is stopped, so the item is prepared again.
        try {
          playAt(currentIndex);
        } catch (IOException e) {
          e.printStackTrace();
        }
        // true is returned before playback starts, because prepareAsync leaves the player not yet
        // playing.
        return true;
      } else {
        mediaPlayer.start();
        remoteViews.setImageViewResource(R.id.iv_play_pause, R.mipmap.ic_notification_pause);
        notificationBuilder.setContent(remoteViews);
        notificationManager.notify(notificationId, notificationBuilder.build());
      }
      return mediaPlayer.isPlaying();
    }
  }

  /**
   * Holds the service through a WeakReference, so pending delayed messages do not keep it
   * reachable.
   */
  public static class PlayProgressHandler extends Handler {
    public WeakReference<AudioPlayService> serviceRef;

    public PlayProgressHandler(AudioPlayService service) {
      this.serviceRef = new WeakReference<>(service);
    }

    @Override public void handleMessage(@NonNull Message msg) {
      if (msg.what == 0x3E9) {
        AudioPlayService service = serviceRef.get();
        if (service == null) {
          return;
        }
        // The server gets goodsId, courseId and whole seconds: a position of 125400 ms is sent as
        // 125.
        if (UserSession.isLoggedIn()){
          HashMap<String, Object> map = new HashMap<>();
          map.put("goodsId", service.goodsId);
          map.put("courseId", service.currentItem.getCourseId());
          map.put("progress",
              service.mediaPlayer.getCurrentPosition() / 1000);
          ApiClient.requestUpdateListenTime(map, new ApiSubscriber<BaseResponse>() {
            @Override public void onNext(BaseResponse baseResponse) {

            }

            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {

            }
          });
        }
        // Rescheduled whether or not the user is logged in, so the loop runs every ten seconds
        // until its message is removed.
        service.progressHandler.sendEmptyMessageDelayed(0x3E9, 1000 * 10);
      }
    }
  }

  public class InterestSoundReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      // CLOSE sets notificationManager to null, which togglePlayPause, onStartCommand, playAt and
      // the cover callback check in order to rebuild the notification or skip it, then posts 903.
      if ("com.unfind.qulang.interest.voice.CLOSE".equals(intent.getAction())) {
        stopForeground(true);
        mediaPlayer.stop();
        notificationManager.cancel(notificationId);
        notificationManager = null;
        playType = 0;
        goodsId = null;
        progressHandler.removeMessages(0x3E9);
        EventMessage message = new EventMessage();
        message.code = 903;
        EventBus.getDefault().post(message);
      } else if ("com.unfind.qulang.interest.voice.PAUSE".equals(intent.getAction())) {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          remoteViews.setImageViewResource(R.id.iv_play_pause,
              R.mipmap.ic_notification_resume_normal);
          EventMessage message = new EventMessage();
          message.code = 904;
          EventBus.getDefault().post(message);
        } else {
          mediaPlayer.start();
          remoteViews.setImageViewResource(R.id.iv_play_pause, R.mipmap.ic_notification_pause);
          EventMessage message = new EventMessage();
          message.code = 905;
          EventBus.getDefault().post(message);
        }
        notificationBuilder.setContent(remoteViews);
        notificationManager.notify(notificationId, notificationBuilder.build());
      }
    }
  }

  @SuppressLint("WrongConstant")
  public final void initNotification() {
    // Cancelling first clears any notification left under the same id before it is rebuilt.
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    notificationManager.cancel(notificationId);
    String channelId = getPackageName();//渠道id
    // The channel ID is the package name; on API 26 and above the channel has sound and vibration
    // turned off.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelName = "趣浪亲子";
      int importance = NotificationManager.IMPORTANCE_MAX;

      notificationChannel = new NotificationChannel(channelId, channelName, importance);
      notificationChannel.setSound(null, null);
      notificationChannel.setVibrationPattern(null);
      notificationManager.createNotificationChannel(notificationChannel);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationBuilder = new NotificationCompat.Builder(this, channelId);
    } else {
      notificationBuilder = new NotificationCompat.Builder(this);
    }
    notificationBuilder.setSmallIcon(R.mipmap.ic_notification_small_icon)
        .setAutoCancel(true);
    remoteViews = new RemoteViews(getPackageName(), R.layout.notification_audio_play);
    // The two PendingIntents broadcast the CLOSE and PAUSE actions that InterestSoundReceiver
    // listens for.
    Intent closeIntent = new Intent();
    closeIntent.setAction("com.unfind.qulang.interest.voice.CLOSE");
    PendingIntent closeP = PendingIntent.getBroadcast(getApplicationContext(), 0x33E, closeIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    remoteViews.setOnClickPendingIntent(R.id.iv_close, closeP);
    Intent pauseIntent = new Intent();
    pauseIntent.setAction("com.unfind.qulang.interest.voice.PAUSE");
    PendingIntent pauseP = PendingIntent.getBroadcast(getApplicationContext(), 0x33F, pauseIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    remoteViews.setOnClickPendingIntent(R.id.iv_play_pause, pauseP);
    notificationBuilder.setContent(remoteViews);
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
    // Runs on each call, so rebuilding after CLOSE also puts the service back in the foreground.
    startForeground(notificationId, notificationBuilder.build());
  }

  public final void initPlayer() {
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnPreparedListener(AudioPlayService.this::onPrepared);
    mediaPlayer.setOnErrorListener(AudioPlayService.this::onPlayerError);
    mediaPlayer.setOnCompletionListener(AudioPlayService.this::onCompletion);
    mediaPlayer.setOnBufferingUpdateListener(AudioPlayService::onBufferingUpdate);
    // A partial wake lock keeps the CPU running during playback; the Wi-Fi lock taken here is
    // released only in onDestroy.
    mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    WifiManager wifiManager =
        (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "voiceLoc");
    wifiLock.acquire();
  }

  public static void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
  }

  /**
   * Reports the final position without checking the login state, unlike the periodic report.
   */
  private void onCompletion(MediaPlayer mediaPlayer) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("goodsId", this.goodsId);
    map.put("courseId", this.currentItem.getCourseId());
    map.put("progress", this.mediaPlayer.getCurrentPosition() / 1000);
    ApiClient.requestUpdateListenTime(map, new ApiSubscriber<BaseResponse>() {
      @Override public void onNext(BaseResponse baseResponse) {

      }

      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }
    });
    // Example: with three items at index 2, 3 >= 3, so playback pauses and 902 is posted;
    // otherwise the next item plays only when its status is 10, and any other status posts 906 and
    // stops the progress loop.
    if (currentIndex + 1 >= playlist.size()) {
      this.mediaPlayer.pause();

      EventMessage message = new EventMessage();
      message.code = 902;
      EventBus.getDefault().post(message);
    } else {
      try {
        currentIndex++;
        if (playlist.get(currentIndex).getStatus() == 10) {
          playAt(currentIndex);
          EventMessage message = new EventMessage();
          message.code = 902;
          EventBus.getDefault().post(message);
        } else {
          EventMessage message = new EventMessage();
          message.code = 906;
          EventBus.getDefault().post(message);
          progressHandler.removeMessages(0x3E9);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returning false makes MediaPlayer call the completion listener as well, so an error also runs
   * onCompletion.
   */
  private boolean onPlayerError(MediaPlayer mediaPlayer, int i, int i1) {
    if (!hasError) hasError = true;
    return false;
  }

  private void onPrepared(MediaPlayer mediaPlayer) {
    //准备完成后开始播放
    duration = mediaPlayer.getDuration();
    this.mediaPlayer.start();

    EventMessage message = new EventMessage();
    message.code = 901;
    EventBus.getDefault().post(message);

    remoteViews.setImageViewResource(R.id.iv_play_pause, R.mipmap.ic_notification_pause);
    notificationBuilder.setContent(remoteViews);
    notificationManager.notify(notificationId, notificationBuilder.build());
    // Removing first keeps only one ten-second loop pending when items change.
    progressHandler.removeMessages(0x3E9);
    progressHandler.sendEmptyMessageDelayed(0x3E9, 1000 * 10);
  }

  public final void playAt(int position) throws IOException {
    // After CLOSE the notification is rebuilt, as on a new start, before onPrepared updates it.
    if (notificationManager == null) initNotification();
    this.currentIndex = position;
    currentItem = this.playlist.get(position);
    // reset returns the player to the idle state, the only state in which setDataSource is
    // allowed; prepareAsync then hands off to onPrepared.
    mediaPlayer.reset();
    mediaPlayer.setDataSource(currentItem.getUrl());
    mediaPlayer.prepareAsync();

    // The cover loads while the player prepares, so the two notification updates can arrive in
    // either order.
    showCoverNotification();
  }

  public final void showCoverNotification() {
    // Glide uses the application context, so the load is not tied to any screen; the title and the
    // cover are set together only when the image is ready.
    final PlaylistItem item = playlist.get(currentIndex);
    Glide.with(AppContext.getContext())
        .load(item.getImage())
        .into(new CustomTarget<Drawable>() {
          @Override
          public void onResourceReady(@NonNull Drawable resource,
              @Nullable Transition<? super Drawable> transition) {
            remoteViews.setTextViewText(R.id.tv_play_title, item.getName());
            remoteViews.setImageViewBitmap(R.id.iv_cover, AppUtils.drawableToBitmap(resource));
            notificationBuilder.setContent(remoteViews);
            // A cover that arrives after CLOSE has no notification to show on.
            if (notificationManager != null) notificationManager.notify(notificationId, notificationBuilder.build());
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {
          }
        });
  }

}
