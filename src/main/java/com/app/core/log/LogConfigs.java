/*
 * Lazily builds a single HandlerLogger for the process. Its file writer runs on a started
 * "app-log" HandlerThread and gets the path of the app's external "logs" files directory.
 */
package com.app.core.log;

import android.os.HandlerThread;

import java.io.File;

import org.torbevo.AppContextHolder;

/**
 * 日志配置: the printer that AppLog hands each line to, writing files under externalFiles/logs.
 */
public class LogConfigs {
    private static final LogConfigs INSTANCE = new LogConfigs();
    private HandlerLogger config;

    public static LogConfigs getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two first callers cannot both start a thread; every later call returns the
     * same logger.
     */
    public synchronized HandlerLogger getConfig() {
        if (config == null) {
            HandlerThread thread = new HandlerThread("app-log");
            thread.start();
            File dir = AppContextHolder.getContext().getExternalFilesDir("logs");
            config = new HandlerLogger(new HandlerLogger.FileWriteHandler(thread.getLooper(), dir.getAbsolutePath(), 512 * 1024));
        }
        return config;
    }
}
