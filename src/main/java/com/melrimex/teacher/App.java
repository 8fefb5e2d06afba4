/*
 * Application entry point that stores itself in the static instance and runs the libraries' setup
 * once per process in onCreate. In order, it sets up the context holder, the screen density,
 * logging, the crash handler, Fresco images, sharing with the QQ and WeChat app ids, and the OSS
 * upload client built from AppConfig values. Last, it registers the push callback that stores
 * incoming notifications.
 */
package com.melrimex.teacher;

import android.app.Application;

import com.app.core.AppLog;
import com.app.core.storage.OssFacade;
import com.core.android.PushCenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melrimex.en.ui.service.NotifyPushCallback;

import org.torbevo.AppContextHolder;
import org.torbevo.DensityUtils;
import org.torbevo.crash.CrashHandler;
import org.torbevo.share.HttpNetworkClient;
import org.torbevo.share.ShareGlobal;
import org.torbevo.share.ShareManager;

/**
 * The application: keeps the instance and runs the libraries' init.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so the static instance exists for all the setup below.
        instance = this;
        AppContextHolder.getInstance().init(this, false);
        // Copies the display density into DensityUtils' static field.
        DensityUtils.density = getResources().getDisplayMetrics().density;
        AppLog.init();
        CrashHandler.getInstance().init(this);
        Fresco.initialize(this);
        ShareGlobal.init(this, new HttpNetworkClient());
        ShareManager.getInstance().setQqAppId(AppConfig.qqAppId);
        ShareManager.getInstance().setWechatAppId(AppConfig.wechatAppId);
        OssFacade.createClient(AppConfig.ossAccessKeyId, AppConfig.ossAccessKeySecret, AppConfig.ossEndpoint);
        // NotifyPushCallback inserts each pushed message into the notification table.
        PushCenter.INSTANCE.addCallback(new NotifyPushCallback());
    }
}
