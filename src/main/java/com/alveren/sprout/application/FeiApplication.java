/*
 * Sets up the app process. A static block registers the default SmartRefreshLayout header and
 * footer before any layout is built. attachBaseContext installs MultiDex, and onCreate finds the
 * current process name by matching its pid against the running processes. Only when that name
 * equals the app's package does it initialize AppContext, refresh the user session and, in
 * debuggable builds, start the SQLiteStudio remote service.
 */
package com.alveren.sprout.application;

import com.alveren.sprout.R;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDex;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.support.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import base.AppContext;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class FeiApplication extends Application {

    static {
        //修改上下拉加载默认布局
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs for each layout that needs a default header and returns a fresh
            // BezierRadarHeader every time, so no header instance is shared.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.app_theme_color, android.R.color.white);//全局设置主题颜色
                return new BezierRadarHeader(context);
            }
        });

        // The default footer is a new BallPulseFooter per layout, with the Scale spinner style.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                BallPulseFooter footer = new BallPulseFooter(context);
                footer.setSpinnerStyle(SpinnerStyle.Scale);
                return footer;
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after super.attachBaseContext because it needs the attached base
        // context, and it must finish before classes from secondary dex files load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays empty if no running process has this pid, and in that case the initialization
        // below is skipped.
        String processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) this.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        //判断进程是否为我的进程
        if ("com.alveren.sprout".equals(processName)) {
            // Other processes of the app fail the name check, so these steps run only in the main
            // process, with AppContext initialized before refreshUser.
            AppContext.init(this);
            UserSession.refreshUser();

            // FLAG_DEBUGGABLE is set only for debuggable builds, so release builds never start the
            // SQLiteStudio service.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                SQLiteStudioService service = SQLiteStudioService.instance();
                service.start(this);
            }
        }
    }
}
