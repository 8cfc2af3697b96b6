/*
 * Receives JPush callbacks for connection, registration and arriving notifications. On connect and
 * on register it stores the JPush registration ID under "jpush_push_id" in push preferences, and
 * when a user session is logged in it sends the ID to the server through
 * ApiClient.requestWritePush. On a notification it parses the notification content as JSON, and
 * for type 20 it clears the stored preferences and posts event code 830 on the default EventBus.
 */
package com.alveren.sprout.push;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.api.ApiClient;
import app.support.PreferenceHelper;
import app.support.UserSession;

import app.net.ApiSubscriber;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseResponse;

import event.EventMessage;

import util.Logger;

import org.greenrobot.eventbus.EventBus;

public class SproutPushReceiver extends JPushMessageReceiver {

  @Override public void onMessage(Context context, CustomMessage customMessage) {
    super.onMessage(context, customMessage);
  }

  /**
   * The registration ID is stored whatever b says, but it is uploaded only when b is true and the
   * user is logged in; the upload's success or failure is ignored here.
   */
  @Override public void onConnected(Context context, boolean b) {
    super.onConnected(context, b);
    String jpush = JPushInterface.getRegistrationID(context);
    PreferenceHelper.putPushString(context, "jpush_push_id", jpush);
    if (b) {
      if (UserSession.isLoggedIn()) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pushId", jpush);
        ApiClient.requestWritePush(map, new ApiSubscriber<BaseResponse>() {
          @Override public void onNext(BaseResponse baseResponse) {

          }

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }
        });
      }
    }
  }

  /**
   * Stores the ID read back from JPushInterface but uploads the s argument, and logs whether the
   * server accepted it.
   */
  @Override public void onRegister(Context context, String s) {
    super.onRegister(context, s);
    Logger.log("注册成功的推送ID是：" + s);
    String jpush = JPushInterface.getRegistrationID(context);
    PreferenceHelper.putPushString(context, "jpush_push_id", jpush);

    if (UserSession.isLoggedIn()) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("pushId", s);
      ApiClient.requestWritePush(map, new ApiSubscriber<BaseResponse>() {
        @Override public void onNext(BaseResponse baseResponse) {
          if (baseResponse.isSuccess()) {
            Logger.log("上送推送ID成功");
          } else {
            Logger.log("上送推送ID失败，原因：" + baseResponse.getMessage());
          }
        }

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
          Logger.log("上送推送ID失败");
        }
      });
    }
  }

  @Override
  public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    super.onNotifyMessageArrived(context, notificationMessage);
    // The content must be a JSON object with an integer "type"; non-JSON content or a missing or
    // non-numeric type raises JSONException, which is caught and printed so the callback returns
    // normally.
    String extra = notificationMessage.notificationContent;
    try {
      JSONObject jsonObject = new JSONObject(extra);
      int type = jsonObject.getInt("type");
      // Any type other than 20 is ignored; for 20, preferences are cleared before the event is
      // posted, so subscribers already see the cleared state.
      if (type == 20) {
        PreferenceHelper.clearPrefs(context);
        EventMessage message = new EventMessage();
        message.code = 830;
        EventBus.getDefault().post(message);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
