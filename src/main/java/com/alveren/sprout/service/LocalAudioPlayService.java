/*
 * Plays a list of audio tracks in a foreground service with a custom notification, controlled by
 * bound clients through LocalBinder and by start intents that carry an id, type, list and
 * position. Every track change goes through playIndex, which resets the MediaPlayer and prepares
 * it asynchronously; onPrepared then starts playback, records the duration, posts an EventBus
 * message, shows the pause icon and starts a ten-second listening-time report loop in
 * MessageHandler. Notification buttons send broadcasts that InterestSoundReceiver turns into
 * pause/resume or close. Closing sets notificationManager to null, which other methods treat as
 * the signal to rebuild the notification.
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
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.sprout.R;

import app.api.ApiClient;

import base.AppContext;
import base.BaseResponse;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiSubscriber;

import app.response.PlaylistItem;

import app.support.UserSession;

import app.support.AppUtils;
import util.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 音频播放的服务
 */
public class LocalAudioPlayService extends Service {
    /**
     * Created once in onCreate and reused for every track through reset; it becomes null only in
     * onDestroy, which is why the binder methods check it for null.
     */
    public MediaPlayer player;

    /**
     * Acquired in initPlayer and released in onDestroy, so it is held for the whole life of the
     * service, not only while audio plays.
     */
    public WifiManager.WifiLock wifiLock;

    public NotificationCompat.Builder notificationBuilder;

    /**
     * Null after the CLOSE broadcast; onStartCommand, playIndex and togglePlayPause treat null as
     * meaning the notification must be rebuilt before use.
     */
    public NotificationManager notificationManager;

    /**
     * Position of the current track in playlist; written by playIndex and moved by next, previous
     * and track completion.
     */
    public int index = 0;
    public LocalBinder binder;
    public List<PlaylistItem> playlist;
    /**
     * Id from the last start intent; together with type it decides whether a new start intent
     * restarts playback, and CLOSE clears it.
     */
    public String currentId;
    /**
     * Starts at 3, the same default onStartCommand reads from the intent; CLOSE sets it to 0 so
     * the next start intent always counts as new content.
     */
    public int type = 3;
    public PlaylistItem currentItem;
    public MessageHandler handler = new MessageHandler(this);
    /**
     * Milliseconds from MediaPlayer.getDuration, set in onPrepared; until the next track is
     * prepared it still holds the previous track's length.
     */
    public long duration = 0;
    /**
     * Custom notification layout; each state change edits it, sets it on the builder again and
     * re-posts the notification.
     */
    public RemoteViews remoteViews;
    private static final int NOTIFICATION_ID = 829;
    // 通知通道
    public NotificationChannel notificationChannel;

    /**
     * Set on the first player error and never reset in this class.
     */
    public boolean hasError = false;
    public InterestSoundReceiver receiver;

    /**
     * Returned to bound clients; its methods act directly on the service's player, index and
     * playlist fields.
     */
    public class LocalBinder extends Binder {


        public int getIndex() {
            if (player == null) return 0;
            return index;
        }

        public long getPosition() {
            if (player == null) return 0;
            return player.getCurrentPosition();
        }

        public long getDuration() {
            if (player == null) return 0;
            return duration;
        }
        public boolean isPlaying() {
            if(player == null) return false;
            return player.isPlaying();
        }
        /**
         * Wraps around at the end: with 3 items, index 1 becomes 2, and index 2 becomes 0.
         */
        public void playNext() {
            if (player != null) {
                if (index + 1 <= playlist.size() - 1) {
                    index++;
                } else {
                    index = 0;
                }
                try {
                    playIndex(index);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Does nothing if the player is null or i is outside 0..size-1.
         */
        public void playAt(int i) {
            if (player != null) {
                if (!(i >= 0 && i < playlist.size())) return;
            } else {
                return;
            }
            try {
                playIndex(i);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /**
         * Returns the playing state after the toggle and keeps the notification's control icon in
         * step with it.
         */
        public boolean togglePlayPause() {
            if (player == null) return false;
            if (player.isPlaying()) {
                player.pause();

                remoteViews.setImageViewResource(R.id.analysis_control, R.mipmap.button_play_white_large);
                notificationBuilder.setContent(remoteViews);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            } else {
                if (notificationManager == null) {
                    // Closed from the notification: the player is stopped, so prepare the track again.
                    initNotification();
                    try {
                        playIndex(index);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Returns true at once although playback only starts later in onPrepared,
                    // after the asynchronous prepare.
                    return true;
                }
                player.start();
                // 通知栏显示
                remoteViews.setImageViewResource(R.id.analysis_control, R.mipmap.button_pause_white_large);
                notificationBuilder.setContent(remoteViews);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            }
            return player.isPlaying();
        }

        /**
         * Unlike playNext this does not wrap: at index 0 the call has no effect.
         */
        public void playPrevious() {
            if (player != null) {
                if (index > 0) {
                    index--;
                } else {
                    return;
                }
                try {
                    playIndex(index);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The value goes straight to MediaPlayer.seekTo, which takes milliseconds.
         */
        public void seekTo(int progress) {
            if (player != null) {
                player.seekTo(progress);
            }
        }

        public boolean isCurrentId(String currId) {
            return currentId != null && currentId.equals(currId);
        }


    }

    /**
     * Static, holding the service only through a weak reference, so delayed messages waiting in
     * the queue do not keep a destroyed service reachable.
     */
    public static class MessageHandler extends Handler {
        public WeakReference<LocalAudioPlayService> serviceRef;

        public MessageHandler(LocalAudioPlayService service) {
            serviceRef = new WeakReference<LocalAudioPlayService>(service);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Reports progress for the current track and then re-queues itself, so the loop
                // runs until removeMessages(1001) in onPrepared or onDestroy.
                case 1001:
                    LocalAudioPlayService service = serviceRef.get();
                    if (service == null) {
                        return;
                    }
                    if (UserSession.isLoggedIn()) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("goodsId", service.currentId);
                        param.put("courseId", service.currentItem.getCourseId());
                        // Sent in whole seconds: a position of 95500 ms is reported as 95.
                        param.put("progress", service.player.getCurrentPosition() / 1000);
                        // Result and errors are ignored, so the report is best-effort and a failed
                        // request is simply replaced by the next one.
                        ApiClient.requestUpdateListenTime(param, new ApiSubscriber<BaseResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {

                            }
                        });
                    }
                    // Re-queued even when logged out, so reporting begins on its own once the user
                    // logs in, without a new track being needed.
                    service.handler.sendEmptyMessageDelayed(1001, 10 * 1000);
                    break;
                default:
                    break;
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder reads the same service fields.
        binder = new LocalBinder();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification is set up before the player because initNotification also calls
        // startForeground.
        initNotification();
        initPlayer();
        // 注册广播接收者
        receiver = new InterestSoundReceiver();
        // Listens for the close and play/pause broadcasts that the notification buttons send.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unfind.qulang.interest.voice.CLOSE");
        filter.addAction("com.unfind.qulang.interest.voice.PAUSE");
        registerReceiver(receiver, filter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //切换前台与后台
        stopForeground(true);
        if (handler != null) {
            // Stops the report loop so that no queued message reads the player after it has been
            // released.
            handler.removeMessages(1001);
        }
        if (wifiLock != null) {
            wifiLock.release();
        }
        if (player != null) {
            // Pause and stop happen only while playing; release runs in either case.
            if (player.isPlaying()) {
                player.pause();
                player.stop();
            }
            player.release();
            player = null;
        }
        unregisterReceiver(receiver);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After CLOSE, a new start puts the service back in the foreground with a fresh
        // notification.
        if (notificationManager == null) {
            initNotification();
        }
        // 粘性服务被系统重启时 intent 为空
        if (intent == null) {
            return START_STICKY;
        }
        String id = intent.getStringExtra("id");
        int typeI = intent.getIntExtra("type", 3);

        // A start with the same id and type leaves playback as it is; any difference replaces the
        // playlist and jumps to position. For example, repeating id "a" with type 3 does nothing,
        // while id "a" with type 4 reloads.
        if (type != typeI || (!id.equals(currentId))) {
            currentId = id;
            type = typeI;
            // Expects a Serializable list of PlaylistItem; position is an index into that list.
            playlist = (List) intent.getSerializableExtra("list");
            index = intent.getIntExtra("position", 0);
            try {
                playIndex(index);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // arrives with the null intent handled above.
        return START_STICKY;
    }

    /**
     * Shared entry point for the binder, start intents and track completion. reset is needed
     * before setDataSource on a player that was already used; prepareAsync returns at once and
     * playback starts in onPrepared, while the cover loads in parallel. Callers are responsible
     * for passing a valid index.
     */
    public final void playIndex(int i) throws IOException {
        // After CLOSE the notification is rebuilt, as on a new start, before onPrepared updates it.
        if (notificationManager == null) initNotification();
        index = i;
        currentItem = playlist.get(i);
        player.reset();
        player.setDataSource(currentItem.getUrl());
        player.prepareAsync();
        //加载图标
        loadCoverImage();
    }

    /**
     * Reads the item at index, so it must run after index is set. Title and cover reach the
     * notification only when Glide delivers the image; if the load fails, the previous title
     * stays.
     */
    public final void loadCoverImage() {
        final PlaylistItem item = playlist.get(index);
        Glide.with(AppContext.getContext()).load(item.getImage()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                remoteViews.setTextViewText(R.id.analysis_title, item.getName());
                remoteViews.setImageViewBitmap(R.id.analysis_image, AppUtils.drawableToBitmap(resource));
                notificationBuilder.setContent(remoteViews);
                // A cover that arrives after CLOSE has no notification to show on.
                if (notificationManager != null) notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    // 初始化播放器
    public final void initPlayer() {
        player = new MediaPlayer();
        // Method references bind the callbacks to this service instance and its fields.
        player.setOnPreparedListener(this::onPrepared);

        //当缓冲大小发生变化时-一般显示缓冲进度或者更新seekbar的二级进度条
        player.setOnBufferingUpdateListener(LocalAudioPlayService::onBufferingUpdate);

        //播放出错监听
        player.setOnErrorListener(this::onErrorEvent);

        //播放结束
        player.setOnCompletionListener(this::onTrackCompleted);

        // A partial wake lock keeps the CPU running during playback with the screen off, and the
        // Wi-Fi lock keeps the streaming connection up.
        player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        this.wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "voiceLoc");
        this.wifiLock.acquire();
    }

    public static void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Runs on create and again after CLOSE. Each call builds a new builder and new RemoteViews, so
     * the title and cover are blank until loadCoverImage runs again. On Android O and later it
     * creates a channel named after the package, with sound and vibration turned off.
     */
    @SuppressLint("WrongConstant")
    public final void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(this.getPackageName(), "趣浪亲子", NotificationManager.IMPORTANCE_MAX);
            // 不使用声音
            notificationChannel.setSound(null, null);
            // 不震动
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, this.getPackageName());
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_notification_small_icon);
        notificationBuilder.setAutoCancel(true);

        remoteViews = new RemoteViews(getPackageName(), R.layout.voice_analysis);

        Intent closeIntent = new Intent();
        closeIntent.setAction("com.unfind.qulang.interest.voice.CLOSE");
        // Different request codes, 830 here and 831 below, keep the close and pause PendingIntents
        // distinct.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 830, closeIntent, 134217728);
        remoteViews.setOnClickPendingIntent(R.id.analysis_close, closePendingIntent);

        Intent pauseIntent = new Intent();
        pauseIntent.setAction("com.unfind.qulang.interest.voice.PAUSE");
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 831, pauseIntent, 134217728);
        remoteViews.setOnClickPendingIntent(R.id.analysis_control, pausePendingIntent);

        notificationBuilder.setContent(remoteViews);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // 开启前台服务
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Returning false makes MediaPlayer call the completion listener after an error, so
     * onTrackCompleted moves on or stops.
     */
    private boolean onErrorEvent(MediaPlayer mediaPlayer, int i, int i1) {
        if (!hasError) {
            hasError = true;
        }
        return false;
    }

    /**
     * With 3 items, completing index 2 gives 2 + 1 >= 3, so playback pauses at the end; completing
     * index 1 plays index 2. Both cases post code 902.
     */
    private void onTrackCompleted(MediaPlayer mediaPlayer) {
        if (index + 1 >= playlist.size()) {
            player.pause();
            // 发送消息完成
            EventMessage message = new EventMessage();
            message.code = 902;
            EventBus.getDefault().post(message);
        } else {
            try {
                index++;
                playIndex(index);
                EventMessage message = new EventMessage();
                message.code = 902;
                EventBus.getDefault().post(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Message 901 tells listeners that playback has begun and that the duration is available.
     */
    private void onPrepared(MediaPlayer mediaPlayer) {
        Logger.log("------------>------------>------------>------------> 音频准备完成，将会播放");

        duration = mediaPlayer.getDuration();
        player.start();
        EventMessage message = new EventMessage();
        message.code = 901;
        EventBus.getDefault().post(message);
        // 头部更换图标
        remoteViews.setImageViewResource(R.id.analysis_control, R.mipmap.button_pause_white_large);
        notificationBuilder.setContent(remoteViews);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        // starts the listening-time report loop (message 1001)
        handler.removeMessages(1001);
        handler.sendEmptyMessageDelayed(1001, 10 * 1000);
    }

    /**
     * 通知栏引发的事件
     */
    public class InterestSoundReceiver extends BroadcastReceiver {
        /**
         * CLOSE stops the player without releasing it, removes the notification and clears type
         * and currentId so the same content can be started again, then posts 903. PAUSE toggles
         * playback and posts 904 on pause or 905 on resume.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("AudioPlayer", "-------接收到的action:" + intent.getAction());
            if ("com.unfind.qulang.interest.voice.CLOSE".equals(intent.getAction())) {
                // 退出前台并移除通知
                stopForeground(true);
                player.stop();
                notificationManager.cancel(NOTIFICATION_ID);
                // Null marks the closed state, which playIndex, togglePlayPause and onStartCommand
                // check for.
                notificationManager = null;
                type = 0;
                currentId = null;
                // 发送消息
                EventMessage message = new EventMessage();
                message.code = 903;
                EventBus.getDefault().post(message);
            } else if ("com.unfind.qulang.interest.voice.PAUSE".equals(intent.getAction())) {
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        remoteViews.setImageViewResource(R.id.analysis_control, R.mipmap.button_play_white_large);
                        // 发送消息
                        EventMessage message = new EventMessage();
                        message.code = 904;
                        EventBus.getDefault().post(message);
                    } else {
                        player.start();
                        remoteViews.setImageViewResource(R.id.analysis_control, R.mipmap.button_pause_white_large);
                        // 发送消息
                        EventMessage message = new EventMessage();
                        message.code = 905;
                        EventBus.getDefault().post(message);
                    }
                    notificationBuilder.setContent(remoteViews);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
            }
        }
    }
}
