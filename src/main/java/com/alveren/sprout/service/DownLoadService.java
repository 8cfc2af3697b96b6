/*
 * Runs a started Android service that downloads course attachment files into one folder on
 * external storage and shows their progress in a single notification. Callers start it with an
 * intent whose "files" extra is a list of DownloadFile; onStartCommand puts them on a bounded
 * queue, and one worker thread takes them one by one and passes each to downloadAttachment. That
 * method names the local file by hashing its source, skips the network if the file already exists,
 * and otherwise streams it through the shared HTTP client while posting codes 801 to 804 to
 * DownloadHandler. On both paths it records the file in CourseDao, posts an EventBus event with
 * code 907, and fetches the file's image on a separate thread. onCreate builds the queue, folder,
 * notification objects, handler and worker, and the other methods use these.
 */
package com.alveren.sprout.service;

import entity.DownloadFile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alveren.sprout.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import app.api.RetrofitClient;
import app.course.db.CourseDao;

import event.EventMessage;

import util.Logger;
import util.Md5Util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class DownLoadService extends Service {
    /**
     * Carries files from onStartCommand to the worker thread; it holds at most 1024 entries.
     */
    public ArrayBlockingQueue<DownloadFile> downloadQueue;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * HTTP callbacks post messages to this handler rather than updating the notification
     * themselves.
     */
    public DownloadHandler handler;
    /**
     * Set once in onCreate; every attachment and image file is written directly in this folder.
     */
    public String downloadDir;
    private Thread workerThread;

    /**
     * Takes one queued file, records its local path on the file object, and either records an
     * existing copy or starts an asynchronous download of it.
     */
    public final void downloadAttachment(final DownloadFile file) {
        // files are stored under the hash of their source URL
        String name = Md5Util.encode(file.getSource());
        // The path is stored on the file object before any work, so the object posted with event
        // 907 already carries its local location.
        String path = this.downloadDir + File.separator + name;
        file.setPath(path);

        File attachedFile = new File(path);
        // Any existing file counts as complete; its current length is what gets recorded.
        if (!attachedFile.exists()) {
            // This CourseDao call runs before the request is sent.
            CourseDao.updateAudioStatus(file.getChapterId(), file.getAttachId());
            Message message = new Message();
            message.what = 801;
            message.obj = file.getName();
            // Message 801 carries the file name, which the handler uses in the notification title.
            handler.sendMessage(message);
            final Request request = new Request.Builder()
                    .url(file.getSource())
                    .build();
            // enqueue runs the call on the HTTP client's threads, so this method returns at once
            // and the worker takes the next item without waiting for this download.
            RetrofitClient.getInstance().callFactory().newCall(request)
                    .enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            reportError(e);
                            handler.sendEmptyMessage(804);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A cancelled call or a non-2xx status closes the response unread,
                            // logs the error and shows the failure notification.
                            if (call.isCanceled()) {
                                response.close();
                                reportError(new IOException("Request Canceled"));
                                handler.sendEmptyMessage(804);
                                return;
                            }
                            if (!response.isSuccessful()) {
                                response.close();
                                reportError(new IOException("Request Failed"));
                                handler.sendEmptyMessage(804);
                                return;
                            }
                            ResponseBody body = null;
                            BufferedInputStream is = null;
                            FileOutputStream out = null;
                            try {
                                body = response.body();
                                // contentLength is -1 when the server sends no length, which the
                                // progress step below guards against.
                                long totalSize = body.contentLength();
                                long downloadSize = 0;
                                is = new BufferedInputStream(body.byteStream());

                                // This is the same file as path, since both join downloadDir and
                                // the hashed name.
                                File files = new File(downloadDir, name);
                                out = new FileOutputStream(files);
                                byte[] bytes = new byte[1024 * 8];
                                int len = 0;
                                while ((len = is.read(bytes)) != -1) {
                                    out.write(bytes, 0, len);
                                    out.flush();
                                    downloadSize += len;
                                    // For example, 4096 bytes of 16384 gives 409600 / 16384 = 25
                                    // percent; an unknown length always reports 0.
                                    int currentProgress = totalSize > 0 ? (int) ((downloadSize * 100) / totalSize) : 0;
                                    Message message = new Message();
                                    message.obj = currentProgress;
                                    message.what = 802;
                                    handler.sendMessage(message);
                                }
                                // The byte count is cast to int before it is stored.
                                CourseDao.updateAudioFile(file.getChapterId(), file.getAttachId(), name, (int) downloadSize);
                                // Message 803 removes the notification before the completion event
                                // is posted.
                                handler.sendEmptyMessage(803);
                                EventMessage message = new EventMessage();
                                message.code = 907;
                                message.data = file;
                                EventBus.getDefault().post(message);
                            } catch (Exception e) {
                                // The partial file is deleted because a later request for the same
                                // source would otherwise find it and treat it as complete.
                                new File(downloadDir, name).delete();
                                reportError(e);
                                handler.sendEmptyMessage(804);
                            } finally {
                                if (null != body) {
                                    body.close();
                                }
                                if (null != is) {
                                    is.close();
                                }
                                if (null != out) {
                                    out.close();
                                }
                            }
                        }
                    });
        } else {
            CourseDao.updateAudioFile(file.getChapterId(), file.getAttachId(), name, (int) attachedFile.length());
            EventMessage message = new EventMessage();
            message.code = 907;
            message.data = file;
            EventBus.getDefault().post(message);
        }
        // The image fetch runs on both paths, on a new thread for each attachment.
        new Thread(() -> downloadImage(file), "download-image").start();

    }

    /**
     * Downloads the attachment's image into the same folder under the hash of the image source,
     * then records the name in CourseDao.
     */
    private void downloadImage(final DownloadFile file) {
        // A null or empty image source means no image fetch.
        if (!TextUtils.isEmpty(file.getImageSource())) {
            String name = Md5Util.encode(file.getImageSource());
            File imagePath = new File(this.downloadDir + File.separator + name);
            // If the image file already exists, no request is sent and CourseDao is not called.
            if (!imagePath.exists()) {
                final Request request = new Request.Builder()
                        .url(file.getImageSource())
                        .build();
                RetrofitClient.getInstance().callFactory().newCall(request)
                        .enqueue(new Callback() {

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Image errors are only logged; they send no handler message, so
                                // the notification is unchanged.
                                reportError(e);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (call.isCanceled()) {
                                    response.close();
                                    reportError(new IOException("Request Canceled"));
                                    return;
                                }
                                if (!response.isSuccessful()) {
                                    response.close();
                                    reportError(new IOException("Request Failed"));
                                    return;
                                }
                                ResponseBody body = null;
                                FileOutputStream out = null;
                                BufferedInputStream is = null;
                                try {
                                    body = response.body();
                                    long totalSize = body.contentLength();
                                    long downloadSize = 0;
                                    is = new BufferedInputStream(body.byteStream());

                                    File files = new File(downloadDir, name);
                                    out = new FileOutputStream(files);
                                    byte[] bytes = new byte[1024 * 8];
                                    int len = 0;
                                    while ((len = is.read(bytes)) != -1) {
                                        out.write(bytes, 0, len);
                                        out.flush();
                                        downloadSize += len;
                                        long currentProgress = (downloadSize * 100) / totalSize;
                                    }
                                    // Only the hashed file name is stored, not the folder.
                                    CourseDao.updateAudioImagePath(file.getChapterId(), file.getAttachId(), name);
                                } catch (Exception e) {
                                    reportError(e);
                                } finally {
                                    if (null != body) {
                                        body.close();
                                    }
                                    if (null != is) {
                                        is.close();
                                    }
                                    if (null != out) {
                                        out.close();
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadQueue = new ArrayBlockingQueue<DownloadFile>(1024);
        // The folder is sprout/download under the external storage root; mkdirs also creates any
        // missing parent folders.
        String rootPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "sprout" + File.separator + "download";
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        downloadDir = rootFile.getPath();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before notifications can be posted; clearing its
            // sound and vibration keeps frequent progress updates silent.
            NotificationChannel channel = new NotificationChannel("SPROUT_DOWN_LOAD", "下载", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setVibrationPattern(null);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the builder must name the channel created above.
            notificationBuilder = new NotificationCompat.Builder(this, "SPROUT_DOWN_LOAD");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        // The no-argument Handler constructor binds to the current thread's Looper, which here is
        // the main thread, so handleMessage runs there.
        handler = new DownloadHandler(this);
        // One worker is started per service instance. It is stopped in onDestroy.
        workerThread = new Thread(new DownloadWorker());
        workerThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            // The extra must hold a serializable list of DownloadFile.
            List<DownloadFile> files = (List<DownloadFile>) intent.getSerializableExtra("files");
            for (DownloadFile file : files) {
                try {
                    // put blocks while the queue already holds 1024 items.
                    downloadQueue.put(file);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // START_STICKY lets the system recreate the service after killing it and call this method
        // again with a null intent, which the check above handles.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Interrupting the worker wakes it from take so its loop ends; calls already handed to the
        // HTTP client run on its own threads.
        workerThread.interrupt();
        super.onDestroy();
    }

    /**
     * Runs on the thread started in onCreate, turning queue items into downloads in order.
     */
    public class DownloadWorker implements Runnable {

        @Override
        public void run() {
            // An interruption is logged and ends the loop.
            while (true) {
                try {
                    // take blocks until a file is queued.
                    DownloadFile item = downloadQueue.take();
                    downloadAttachment(item);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    }

    /**
     * Only the exception's message is logged, not its stack trace.
     */
    public void reportError(Exception e) {
        Logger.error(e.getMessage());
    }

    // 801: started, 802: progress, 803: finished, 804: failed
    public static class DownloadHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding a destroyed service in memory; once
         * it is cleared, messages are ignored.
         */
        public WeakReference<DownLoadService> serviceRef;

        public DownloadHandler(DownLoadService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DownLoadService service = serviceRef.get();
            if (service == null) {
                return;
            }
            switch (msg.what) {
                case 801:
                    String title = (String) msg.obj;
                    service.notificationBuilder
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentInfo("下载中...")
                            .setContentTitle(title + "正在下载")
                            .setProgress(100, 0, false);
                    // Every download uses notification id 1017, so each update replaces the one
                    // before it.
                    service.notificationManager.notify(1017, service.notificationBuilder.build());
                    break;
                case 802:
                    // Message 802 carries the percentage as a boxed Integer.
                    int progress = (int) msg.obj;
                    service.notificationBuilder
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentInfo("已下载：" + progress + "%")
                            .setProgress(100, progress, false);
                    service.notificationManager.notify(1017, service.notificationBuilder.build());
                    break;
                case 803:
                    service.notificationManager.cancel(1017);
                    break;
                case 804:
                    // The failure case changes only the content text, so the title and the last
                    // progress bar stay as they were.
                    service.notificationBuilder
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentInfo("下载失败");
                    service.notificationManager.notify(1017, service.notificationBuilder.build());
                    break;
            }
        }
    }

}
