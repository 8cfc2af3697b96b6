/*
 * Logs each lifecycle callback (create, start, bind, unbind, destroy) and otherwise leaves
 * behaviour to the Service defaults; the binder it returns has no methods.
 */
package com.alveren.sprout.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import util.Logger;

public class TestService extends Service {
    public TestBinder binder;

    public static class TestBinder extends Binder {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind stores a new, empty binder in the field.
        binder = new TestBinder();
        Logger.log("测试------>onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("测试------>onCreate");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("测试----->onDestroy");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Logger.log("测试------->onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("测试------->onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log("测试----->onUnBind");
        return super.onUnbind(intent);
    }
}
