/*
 * On creation, if the stored isLogin flag is true, fetches the account from the server, caches
 * nickname, phone, image and card info in preferences, and then posts event 836 so screens can
 * refresh. Start commands do nothing else, and binding is not supported.
 */
package com.alveren.sprout.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiClient;

import base.AppContext;

import event.EventMessage;

import app.net.ApiSubscriber;

import app.response.MemberCardResponse;

import app.support.PreferenceHelper;

import com.google.gson.Gson;

/**
 * 启动时在已登录的情况下拉取用户信息
 */

public class StartupService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();

        if (PreferenceHelper.getBooleanPref(AppContext.getContext(), "isLogin")) {
            fetchUserInfo();
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY lets the system recreate the service after it is killed, which runs
        // onCreate and so the fetch again.
        return START_STICKY;

    }

    /**
     * Failures and unsuccessful responses are ignored, leaving the earlier cached values in place.
     */
    public final void fetchUserInfo() {
        ApiClient.requestAccount(new ApiSubscriber<MemberCardResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MemberCardResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    PreferenceHelper.putStringPref(AppContext.getContext(), "nickName", baseResponse.getData().getNickName());
                    PreferenceHelper.putStringPref(AppContext.getContext(), "phone", baseResponse.getData().getPhone());
                    PreferenceHelper.putStringPref(AppContext.getContext(), "image", baseResponse.getData().getImage());
                    Gson builder = new Gson();
                    // Card info is stored as a JSON string so that it fits a string preference.
                    PreferenceHelper.putStringPref(AppContext.getContext(), "card", builder.toJson(baseResponse.getData().getCardInfo()));
                    //通知用户界面资料改变
                    EventMessage message = new EventMessage();
                    message.code = 836;
                    EventBus.getDefault().post(message);
                }
            }
        });
    }
}
