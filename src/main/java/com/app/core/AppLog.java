package com.app.core;

import android.util.Log;

import c.f.a.f;

import com.app.core.log.ForwardingLogger;
import com.app.core.log.LogConfigs;

public class AppLog {

    public static void init() {
        Log.w("Qie", "初始化log");
        c.f.a.i.a_2 builder = c.f.a.i.a();
        builder.a(2);
        builder.b(1);
        builder.a("Qie");
        c.f.a.i settings = builder.a();
        f.a(new c.f.a.a_2(settings));
        f.a(new ForwardingLogger(LogConfigs.getInstance().getConfig()));
    }

    private static void logInfoWithTag(String tag, String message, Object... formatArgs) {
        if (message.length() >= 1024 * 1024) {
            f.a(tag).i("[logger: 日志大于1M，无法打印，可能oom]");
        } else {
            f.a(tag).i(message, formatArgs);
        }
    }

    private static void logErrorWithTag(String tag, Throwable t, String message, Object... formatArgs) {
        if (message.length() >= 1024 * 1024) {
            message = "[logger: 日志大于1M，无法打印，可能oom]";
            formatArgs = new Object[0];
        }
        if (t == null) {
            f.a(tag).e(message, formatArgs);
        } else {
            f.a(tag).e(t, message, formatArgs);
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
