/*
 * Sets up the orhanobut Logger with two adapters and routes the app's log calls through per-tag
 * helpers. init() registers a pretty-printing Android adapter and a ForwardingLogger built from
 * LogConfigs. Each public method picks a fixed tag ("tag_common", "tag_glide" or "subject_video")
 * and calls one of two private helpers. Those helpers check the message length before calling
 * Logger.t(tag).
 */
package com.app.core;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.app.core.log.ForwardingLogger;
import com.app.core.log.LogConfigs;

public class AppLog {

    public static void init() {
        Log.w("Qie", "初始化log");
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        // Stack info in the pretty output shows two call frames and skips one extra frame at the
        // top.
        builder.methodCount(2);
        builder.methodOffset(1);
        builder.tag("Qie");
        PrettyFormatStrategy settings = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(settings));
        Logger.addLogAdapter(new ForwardingLogger(LogConfigs.getInstance().getConfig()));
    }

    private static void logInfoWithTag(String tag, String message, Object... formatArgs) {
        // The limit is 1024 * 1024 = 1,048,576 characters, not bytes; a message that long is
        // replaced by a fixed notice and its format arguments are dropped. A null message throws
        // NullPointerException here.
        if (message.length() >= 1024 * 1024) {
            Logger.t(tag).i("[logger: 日志大于1M，无法打印，可能oom]");
        } else {
            Logger.t(tag).i(message, formatArgs);
        }
    }

    private static void logErrorWithTag(String tag, Throwable t, String message, Object... formatArgs) {
        // Same character limit as the info path, but the throwable is still logged with the
        // replacement notice.
        if (message.length() >= 1024 * 1024) {
            message = "[logger: 日志大于1M，无法打印，可能oom]";
            formatArgs = new Object[0];
        }
        // Picks the Logger.e overload with or without a throwable, so a null t is never passed
        // through.
        if (t == null) {
            Logger.t(tag).e(message, formatArgs);
        } else {
            Logger.t(tag).e(t, message, formatArgs);
        }
    }

    public static void logCommon(String message, Object... formatArgs) {
        logInfoWithTag("tag_common", message, formatArgs);
    }

    public static void logCommonError(Throwable t, String message, Object... formatArgs) {
        logErrorWithTag("tag_common", t, message, formatArgs);
    }

    public static void logGlide(String message, Object... formatArgs) {
        logInfoWithTag("tag_glide", message, formatArgs);
    }

    public static void logGlideError(Throwable t, String message, Object... formatArgs) {
        logErrorWithTag("tag_glide", t, message, formatArgs);
    }

    public static void logVideo(String message, Object... formatArgs) {
        logInfoWithTag("subject_video", message, formatArgs);
    }

}
