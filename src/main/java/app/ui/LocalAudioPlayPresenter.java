/*
 * Drives the screen that plays one course's downloaded chapters. init stops the online player,
 * wires the views, binds to LocalAudioPlayService and starts loadChapters. loadChapters filters
 * the chapters that have a file on disk into chapters and a parallel playlist, then starts the
 * service with that playlist. The service connection, handleEvent and ProgressHandler read the
 * bound binder to keep the cover, title, play button and seek bar in step, and every control is
 * ignored until the binder exists. ProgressHandler repeats once a second for as long as the binder
 * and the activity are alive.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.LocalAudioPlayChapterAdapter;
import com.alveren.sprout.databinding.LocalAudioPlayBinding;
import com.alveren.sprout.service.LocalAudioPlayService;
import com.alveren.sprout.view.TextSeekBar;

import app.course.db.CourseDao;
import app.response.AudioPlayType;
import app.response.PlaylistItem;
import app.support.AppUtils;
import app.support.PreferenceHelper;
import entity.AudioChapter;
import event.EventMessage;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import util.ImageLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the downloaded chapters of one course from disk through LocalAudioPlayService. The
 * chapter list and the service's playlist are built from the same chapters in the same order, so
 * a list position is a player index.
 */
public class LocalAudioPlayPresenter {
    public AppCompatActivity activity;
    public LocalAudioPlayBinding binding;
    public String courseId;
    public String chapterId;
    /**
     * Parallel to playlist: entry i of each comes from the same chapter, and the adapter shows
     * this same list object.
     */
    public List<AudioChapter> chapters = new ArrayList<>();
    public ArrayList<PlaylistItem> playlist = new ArrayList<>();
    public LocalAudioPlayChapterAdapter adapter;
    /**
     * Null until onServiceConnected and again after a disconnect. Every use checks it first.
     */
    public LocalAudioPlayService.LocalBinder binder;
    public Intent serviceIntent;
    /**
     * Track length in whole seconds (the binder reports milliseconds), used for the seek bar text
     * and ratio.
     */
    public int playDuration;
    public ProgressHandler progressHandler;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (LocalAudioPlayService.LocalBinder) service;
            // When the service already plays this course, the screen takes over that playback
            // (chapter, progress, play state) instead of waiting for a new track event.
            if (binder.isCurrentId(courseId)) {
                // The service may be mid-track, so its duration is read here rather than waiting
                // for event 901.
                playDuration = (int) (binder.getDuration() / 1000);
                binding.secondButton.setImageResource(binder.isPlaying() ? R.mipmap.button_pause_white_large : R.mipmap.button_play_white_large);
                // Removing pending messages first keeps a single once-a-second loop even if one
                // was already running.
                progressHandler.removeMessages(0);
                progressHandler.sendEmptyMessage(0);
                // The service can connect before loadChapters has filled the list. In that case
                // loadChapters later shows the binder's chapter itself.
                if (!chapters.isEmpty()) {
                    showChapter(binder.getIndex());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    };

    /**
     * Redraws the seek bar once a second while the screen is open.
     */
    public static class ProgressHandler extends Handler {
        /**
         * Weak, so queued messages do not keep a closed presenter alive.
         */
        public WeakReference<LocalAudioPlayPresenter> presenterRef;

        public ProgressHandler(LocalAudioPlayPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LocalAudioPlayPresenter presenter = presenterRef.get();
            // The loop ends with the screen.
            if (presenter == null || presenter.binder == null || presenter.activity.isDestroyed()) {
                return;
            }
            int current = (int) (presenter.binder.getPosition() / 1000);
            // Example: position 75000 ms gives current 75; with playDuration 300 the bar shows
            // 0.25. A zero duration shows 0 instead of dividing by zero.
            float progress = presenter.playDuration > 0 ? (float) current / presenter.playDuration : 0;
            presenter.binding.seekBar.setProgress(progress, AppUtils.formatTime(current) + "/" + AppUtils.formatTime(presenter.playDuration));
            // Reschedules itself; the loop continues only while the check above passes.
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    public LocalAudioPlayPresenter(AppCompatActivity activity, LocalAudioPlayBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void init(String courseId, String chapterId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        // Created before binding because onServiceConnected posts to it.
        progressHandler = new ProgressHandler(this);
        // The online player is stopped so that only one service plays.
        if (AppUtils.isServiceRunning(activity, "com.alveren.sprout.service.AudioPlayService")) {
            activity.stopService(new Intent().setClassName(activity, "com.alveren.sprout.service.AudioPlayService"));
        }
        binding.setOnClickListener(this::onViewClicked);
        binding.seekBar.addOnChangeListener(this::onSeekChanged);
        adapter = new LocalAudioPlayChapterAdapter(activity, chapters, this::onChapterSelected);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.playlistView.setLayoutManager(manager);
        binding.playlistView.setAdapter(adapter);

        serviceIntent = new Intent(activity, LocalAudioPlayService.class);
        // BIND_AUTO_CREATE creates the service if needed, so binding works before startService is
        // called in loadChapters.
        activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        loadChapters();
    }

    public final void loadChapters() {
        // State 3 is set before the query; onError and an empty filtered list set 1, and a
        // non-empty list sets 0.
        binding.stateView.setViewState(3);
        CourseDao.queryChaptersByCourse(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AudioChapter>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.stateView.setViewState(1);
                    }

                    @Override
                    public void onNext(List<AudioChapter> data) {
                        // Stored file paths are relative to this folder. Example: path "c1/a.mp3"
                        // becomes <external storage>/sprout/download/c1/a.mp3.
                        String dir = Environment.getExternalStorageDirectory().getPath() + File.separator + "sprout" + File.separator + "download";
                        int position = 0;
                        chapters.clear();
                        playlist.clear();
                        // Only chapters whose first file is on disk are listed and played.
                        for (AudioChapter chapter : data) {
                            if (chapter.getFiles().isEmpty() || TextUtils.isEmpty(chapter.getFiles().get(0).getPath())) {
                                continue;
                            }
                            // position counts only kept chapters. Example: if the first of three
                            // chapters has no file and the third is requested, position is 1. If
                            // chapterId matches none, it stays 0.
                            if (chapter.getChapterId().equals(chapterId)) {
                                position = chapters.size();
                            }
                            chapters.add(chapter);
                            PlaylistItem item = new PlaylistItem();
                            item.setId(courseId);
                            // courseId is set to the chapter id here; id above holds the course
                            // id.
                            item.setCourseId(chapter.getChapterId());
                            item.setAttachmentId(chapter.getFiles().get(0).getAttachId());
                            item.setName(chapter.getName());
                            item.setImage(chapter.getImage());
                            item.setUrl(dir + File.separator + chapter.getFiles().get(0).getPath());
                            playlist.add(item);
                        }
                        if (chapters.isEmpty()) {
                            binding.stateView.setViewState(1);
                            return;
                        }
                        binding.stateView.setViewState(0);
                        adapter.notifyDataSetChanged();
                        // A service already playing this course keeps its chapter; the start below
                        // then changes nothing.
                        showChapter(binder != null && binder.isCurrentId(courseId) ? binder.getIndex() : position);
                        // The whole ArrayList goes as one Serializable extra, with position as the
                        // starting index into it.
                        serviceIntent.putExtra("list", playlist);
                        serviceIntent.putExtra("position", position);
                        serviceIntent.putExtra("id", courseId);
                        // Starting the service as well as binding it keeps playback going after
                        // this screen unbinds.
                        activity.startService(serviceIntent);
                    }
                });
    }

    /**
     * Needs 0 <= position < chapters.size(). Callers check that the list is non-empty, and
     * handleEvent also checks the bounds.
     */
    public final void showChapter(int position) {
        AudioChapter chapter = chapters.get(position);
        ImageLoader.load(binding.coverImage, chapter.getImage(), activity);
        binding.titleText.setText(chapter.getName());
    }

    private void onViewClicked(View v) {
        int id = v.getId();
        // Back works even before the service connects; the other buttons return early until binder
        // is set.
        if (id == R.id.back_btn) {
            activity.finish();
            activity.overridePendingTransition(R.anim.top_to_bottom, R.anim.anim_exit);
        } else if (binder == null) {
            return;
        } else if (id == R.id.play_pause_btn) {
            // togglePlayPause returns the new state, and the icon is set from it.
            boolean playing = binder.togglePlayPause();
            binding.secondButton.setImageResource(playing ? R.mipmap.button_pause_white_large : R.mipmap.button_play_white_large);
        } else if (id == R.id.next_audio_btn) {
            binder.playNext();
        } else if (id == R.id.pre_audio_btn) {
            binder.playPrevious();
        }
    }

    private void onSeekChanged(float percent, int eventType) {
        // Seeks only when the finger lifts, not on every drag step. Example: 0.5 of a 240 s track
        // seeks to 120000 ms.
        if (eventType == TextSeekBar.EVENT_UP && binder != null) {
            binder.seekTo((int) (playDuration * percent * 1000));
        }
    }

    private void onChapterSelected(int position) {
        if (binder != null) {
            // A list position is the player index because chapters and playlist were built in the
            // same order.
            binder.playAt(position);
        }
    }

    /**
     * 901 a track is ready (it becomes the last-played record, type 2), 902 a track ended, 903 the
     * notification closed the player, 904/905 paused/resumed from the notification.
     */
    public void handleEvent(EventMessage message) {
        // Events that arrive before the binder is connected are dropped.
        if (binder == null) {
            return;
        }
        if (message.code == 901) {
            // Each new track can have a different length, so it is re-read on 901.
            playDuration = (int) (binder.getDuration() / 1000);
            int index = binder.getIndex();
            // isCurrentId and the bounds check keep the screen and the saved record from changing
            // when the service is playing another course's list or an index outside chapters.
            if (binder.isCurrentId(courseId) && index >= 0 && index < chapters.size()) {
                showChapter(index);
                PreferenceHelper.saveAudioPlayType(new AudioPlayType(2, courseId, chapters.get(index).getChapterId()));
            }
            binding.secondButton.setImageResource(R.mipmap.button_pause_white_large);
            progressHandler.removeMessages(0);
            // Restarts the progress loop for the new track after clearing any pending tick.
            progressHandler.sendEmptyMessage(0);
        } else if (message.code == 902 || message.code == 904) {
            binding.secondButton.setImageResource(R.mipmap.button_play_white_large);
        } else if (message.code == 905) {
            binding.secondButton.setImageResource(R.mipmap.button_pause_white_large);
        } else if (message.code == 903) {
            activity.finish();
        }
    }
}
