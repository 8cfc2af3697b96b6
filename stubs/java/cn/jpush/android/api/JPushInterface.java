/*
 * Stand-in for the JPush client, which no registry serves. It connects to no push service: a run
 * (a test or the start command) hands a registration id or a message to the app's push receiver
 * with the deliver* methods below, which call the receiver's callbacks as the push client would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    private static boolean debugMode;
    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "stand-in: init, no push service is reached");
        }
    }

    /** The id last delivered by {@link #deliverRegistration}, or "" before that. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Stand-in only: the push client got a registration id; the receivers' onRegister gets it. */
    public static void deliverRegistration(Context context, String id) {
        registrationId = id;
        for (JPushMessageReceiver receiver : receivers(context)) {
            receiver.onRegister(context, id);
        }
    }

    /** Stand-in only: the push connection went up or down; the receivers' onConnected is told. */
    public static void deliverConnection(Context context, boolean connected) {
        for (JPushMessageReceiver receiver : receivers(context)) {
            receiver.onConnected(context, connected);
        }
    }

    /** Stand-in only: a notification arrived with this content; onNotifyMessageArrived gets it. */
    public static void deliverNotification(Context context, String content) {
        NotificationMessage message = new NotificationMessage();
        message.notificationContent = content;
        for (JPushMessageReceiver receiver : receivers(context)) {
            receiver.onNotifyMessageArrived(context, message);
        }
    }

    /** Stand-in only: the user tapped a notification with this content; onNotifyMessageOpened gets it. */
    public static void deliverNotificationOpened(Context context, String content) {
        NotificationMessage message = new NotificationMessage();
        message.notificationContent = content;
        for (JPushMessageReceiver receiver : receivers(context)) {
            receiver.onNotifyMessageOpened(context, message);
        }
    }

    /** Stand-in only: a custom (in-app) message arrived; the receivers' onMessage gets it. */
    public static void deliverMessage(Context context, String text) {
        CustomMessage message = new CustomMessage();
        message.message = text;
        for (JPushMessageReceiver receiver : receivers(context)) {
            receiver.onMessage(context, message);
        }
    }

    /** A new instance of each receiver the app's manifest declares that is a JPushMessageReceiver. */
    private static List<JPushMessageReceiver> receivers(Context context) {
        List<JPushMessageReceiver> list = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    Class<?> type = Class.forName(receiver.name);
                    if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                        list.add((JPushMessageReceiver) type.getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("push receiver not found", e);
        }
        return list;
    }
}
