/*
 * Sets up a logging object for a recorder session, using the inherited fields a and b. It fetches
 * an instance with c_2.a(context) and stops if that returns null. Otherwise it sets the trace id,
 * a per-trace cache path, the module name and the version. It then registers a listener that
 * destroys the log object once uploads finish or an error is reported.
 */
package com.aliyun.log.a;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;
import com.alivc.conan.log.AlivcLogListener;

import java.io.File;

public class e extends b_2 {
    public e(Context context, String traceId) {
        this.a = c_2.a(context);
        // With no instance, the constructor returns before any setup, so b stays unassigned.
        if (this.a == null) {
            return;
        }

        this.a.setTraceId(traceId);

        // The path is <cacheDir>/recorder/<traceId>, so each trace id gets its own folder under
        // the app cache.
        b = context.getCacheDir() + File.separator + "recorder"+File.separator+traceId;

        this.a.setFilePath(b);
        // 设置模块名
        this.a.setSubModuleName("recorder");
        // 设置版本号
        this.a.setSDKVersion("3.14.0");

        // 设置日志回调
        this.a.setAlivcLogListener(new AlivcLogListener() {
            @Override
            public void onAlivcLogInitComplete(AlivcLog alivcLog) {
            }

            @Override
            public void onAlivcLogCreateLogFileSuccess(AlivcLog alivcLog, String s) {
            }

            @Override
            public void onAlivcLogUploadLogFileSuccess(AlivcLog alivcLog, String s, String s1) {

            }

            @Override
            public void onAlivcLogUploadLogFilesFinish(AlivcLog alivcLog) {
                // 上传完成，销毁log
                alivcLog.destory();
            }

            @Override
            public void onLogErrorOccur(AlivcLog alivcLog, int i) {
                // 日志出错，销毁log
                alivcLog.destory();
            }

            @Override
            public void onStsExpired(AlivcLog alivcLog) {

            }
            @Override
            public void onStsWillExpireSoon(AlivcLog alivcLog, long l) {

            }
        });
    }
}
