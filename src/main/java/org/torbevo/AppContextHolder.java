/*
 * Keeps process-wide state behind a lazily created singleton: a static Context, a debug flag, app
 * credentials, a main-thread Handler, an optional OkHttp configurator and a counter of started
 * activities. init must run before getContext and isDebugMode return anything but null and false.
 * getNetworkListener substitutes a no-op configurator when none was set.
 */
package org.torbevo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.torbevo.http.OkHttpConfigurator;

/**
 * Application 的 Context.
 * <p>
 * 注：请在 Application 中将 context 传进来，不要直接传 Activity 的 Context, 否则内存泄露.
 */
public class AppContextHolder {
    /**
     * Static, so it outlives any instance; it stays null until init runs.
     */
    private static Context appContext;
    private static String appId = "";
    private static String appToken = "";
    private Handler mainHandler;
    private ForegroundTracker lifecycleCallbacks;
    private static boolean debugMode = false;
    private OkHttpConfigurator networkListener;
    private boolean foreground = true;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setAppInfo(String id, String token) {
        AppContextHolder.appId = id;
        AppContextHolder.appToken = token;
    }

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * only once, with thread safety from JVM class initialisation.
     */
    public static AppContextHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 是否调试模式
     *
     * @return true: 调试模式, false 不是
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 初始化
     *
     * @param context context
     * @param debug   是否是调试模式
     */
    public void init(Context context, boolean debug) {
        // Each call replaces all four values, and the new ForegroundTracker starts again from zero
        // counts.
        appContext = context;
        AppContextHolder.debugMode = debug;
        mainHandler = new Handler(Looper.getMainLooper());
        lifecycleCallbacks = new ForegroundTracker();
    }

    public void setNetworkListener(OkHttpConfigurator networkListener) {
        this.networkListener = networkListener;
    }

    /**
     * When no listener was set, every call returns a new EmptyNetworkListener, so callers can call
     * configure without a null check but get a different object each time.
     */
    public OkHttpConfigurator getNetworkListener() {
        if (networkListener == null) {
            return new EmptyNetworkListener(this);
        } else {
            return networkListener;
        }
    }

    /**
     * Inner rather than static so it can write the outer foreground field; only start and stop
     * events change its state.
     */
    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        private int startedCount = 0;
        /**
         * Drops by one for each activity stopped for a configuration change and is paid back on
         * the next start, so a rotation leaves startedCount unchanged.
         */
        private int changingConfigCount = 0;

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityStarted(Activity activity) {
            if (startedCount <= 0) {
                foreground = false;
            }
            // 转屏幕等修改配置的情况
            if (changingConfigCount < 0) {
                // Example, one activity rotated: the stop sets this to -1 while startedCount stays
                // 1, then the restart brings it back to 0 and startedCount is still 1.
                changingConfigCount++;
            } else {
                startedCount++;
            }
        }

        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                changingConfigCount--;
            } else {
                startedCount--;
                if (startedCount <= 0) {
                    foreground = true;
                }
            }
        }
    }


    private static final class SingletonHolder {
        private static final AppContextHolder INSTANCE = new AppContextHolder();
    }
}
