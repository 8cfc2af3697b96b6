/*
 * Shows a splash screen that may display a remote ad image, runs a countdown and then opens the
 * main screen or the login screen, depending on the stored "isLogin" flag. onCreate resets the
 * countdown, asks for the permission agreement if it was never given, and requests ad data. Either
 * ad callback then sends the first tick to CountdownHandler, which reschedules itself each second
 * while updating the skip label and the flags. tryNavigate is the single exit point. It is reached
 * from the final tick, the skip label and the agreement dialog, and it leaves only once both the
 * agreement and countdownFinished are true.
 */
package com.alveren.sprout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.response.LayerInfoResponse;
import app.support.PreferenceHelper;

import cn.jpush.android.api.JPushInterface;

import com.alveren.sprout.service.StartupService;
import com.alveren.sprout.view.PermissionPromptDialog;

import app.net.ApiSubscriber;

import java.lang.ref.WeakReference;

import util.DensityUtils;

import base.AppContext;

public class SplashActivity extends AppCompatActivity {

    public TextView skipText;
    public ImageView adImage;
    public RelativeLayout container;

    /**
     * Static, so its value outlives any one splash instance; onCreate puts it back to 5 and each
     * tick of CountdownHandler lowers it by one.
     */
    public static int countdownSeconds = 5;
    public PermissionPromptDialog permissionDialog;
    public CountdownHandler countdownHandler;
    /**
     * tryNavigate needs agreedPermission and countdownFinished both true, plus either force or
     * canSkip.
     */
    public boolean agreedPermission = false;
    public boolean canSkip = false;
    public boolean countdownFinished = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        skipText = (TextView) findViewById(R.id.skip_text);
        skipText.setOnClickListener(view -> onSkipClicked(view));
        adImage = (ImageView) findViewById(R.id.adImage);
        container = (RelativeLayout) findViewById(R.id.container);

        PreferenceHelper.putIntPref(SplashActivity.this, "StatusHeight", DensityUtils.getStatusBarHeight(SplashActivity.this));
        startService(new Intent(this, StartupService.class));
        // The skip label and ad image stay hidden until the ad request answers, because only then
        // does the countdown start.
        skipText.setVisibility(View.GONE);
        adImage.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        countdownHandler = new CountdownHandler(this);
        // Needed because the static counter may still hold 0 or a low value from an earlier splash
        // instance.
        countdownSeconds = 5;
        loadSplashAd();
        agreedPermission = PreferenceHelper.getBooleanPref(SplashActivity.this, "IS_AGREE_PERMISSION");
        // Without stored agreement the dialog is shown and every tryNavigate call stays blocked
        // until onPermissionAgreed runs.
        if (!agreedPermission) {
            permissionDialog = new PermissionPromptDialog(this, () -> onPermissionAgreed());
            permissionDialog.show();
        }
    }

    /**
     * Stores the agreement so the dialog is skipped on later launches. If the countdown already
     * ran out, canSkip is true and this call navigates at once; otherwise the final tick navigates
     * later.
     */
    private void onPermissionAgreed() {
        permissionDialog.dismiss();
        PreferenceHelper.putBooleanPref(SplashActivity.this, "IS_AGREE_PERMISSION", true);
        agreedPermission = true;
        tryNavigate(false);
    }

    /**
     * With force true the canSkip check is bypassed, but the agreement and countdownFinished are
     * still needed. For example, a skip tap during the first three ticks does nothing, because
     * countdownFinished is still false.
     */
    public final void tryNavigate(boolean force) {
        if (agreedPermission && countdownFinished) {
            if (force || canSkip) {
                JPushInterface.setDebugMode(true);
                JPushInterface.init(getApplicationContext());
                if (PreferenceHelper.getBooleanPref(AppContext.getContext(), "isLogin")) {
                    // 已经登录
                    Intent intent = new Intent("com.alveren.sprout.MAIN");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                } else {
                    // 没有登录
                    Intent intent = new Intent("com.alveren.sprout.LOGIN");
                    intent.putExtra("SOURCE", 2);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                }
                // Drops any queued tick so the handler does not call tryNavigate again after the
                // activity has finished.
                countdownHandler.removeMessages(10001);
            }
        }
    }

    /**
     * Passes force as true, so a tap works from the tick that sets the "关闭" label onward, before
     * canSkip becomes true.
     */
    private void onSkipClicked(View view) {
        tryNavigate(true);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed ticks are cleared so none arrive for a destroyed activity.
        countdownHandler.removeMessages(10001);
        super.onDestroy();
    }


    /**
     * Holds the activity only weakly, so queued delayed messages do not keep a finished splash
     * alive; a tick that finds it collected is ignored.
     */
    public static class CountdownHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;

        public CountdownHandler(SplashActivity splashActivity) {
            activityRef = new WeakReference<SplashActivity>(splashActivity);
        }

        @Override
        public void handleMessage(@NonNull final Message msg) {
            final SplashActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 10001) {
                // Trace from 5: ticks at 0, 1 and 2 seconds show "跳过 3s", "2s" and "1s". Ticks at
                // 3 and 4 seconds show "关闭" and set countdownFinished. The tick at 5 seconds, with
                // the counter at 0, takes the else branch.
                if (countdownSeconds > 0) {
                    final int delay = countdownSeconds - 2;
                    if (delay > 0) {
                        activity.canSkip = false;
                        activity.countdownFinished = false;
                        activity.skipText.setText("跳过 " + delay + "s");
                    } else {
                        activity.skipText.setText("关闭");
                        activity.canSkip = false;
                        activity.countdownFinished = true;
                    }
                    countdownSeconds--;
                    activity.countdownHandler.sendEmptyMessageDelayed(10001, 1000);
                } else {
                    // Last tick: it sends no further message, and it is the only place canSkip
                    // becomes true.
                    activity.countdownFinished = true;
                    activity.canSkip = true;
                    activity.tryNavigate(false);
                }
            }
        }
    }


    public final void loadSplashAd() {
        ApiClient.requestLayerInfo(new ApiSubscriber<LayerInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                skipText.setVisibility(View.VISIBLE);
                // The countdown still starts when the ad request fails, so a failed request does
                // not hold up navigation.
                countdownHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onNext(LayerInfoResponse result) {
                if (result.isSuccess()) {
                    // Only the first entry's image is loaded. On an unsuccessful result or an
                    // empty list the default container stays visible.
                    if (result.getData().getLayerInfoList() != null && !result.getData().getLayerInfoList().isEmpty()) {
                        container.setVisibility(View.GONE);
                        adImage.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(SplashActivity.this)
                                .load(result.getData().getLayerInfoList().get(0).getImage()).into(adImage);
                    }
                }
                skipText.setVisibility(View.VISIBLE);
                countdownHandler.sendEmptyMessage(10001);
            }


        });

    }

}
