/*
 * Stand-in for the JPush client's common service (no registry serves the client). The app declares
 * a subclass in its manifest; the stand-in keeps no connection, so the service only exists.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
