/*
 * Runs in the background to turn a caught exception's stack trace into text and upload it as a log
 * object. The object key carries the current time in milliseconds. VoiceSubmitCallback schedules
 * this task when updating local state fails.
 */
package com.melrimex.en.ui.exam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.app.core.storage.OssUploadHelper;

import org.torbevo.core.AsyncExecutor;

class ErrorLogUploadTask implements AsyncExecutor.Task {

    final VoiceSubmitCallback outer;
    final Exception error;

    ErrorLogUploadTask(VoiceSubmitCallback outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public Object run() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // printStackTrace writes into the in-memory stream, so the whole trace, including any
        // causes, becomes one string.
        error.printStackTrace(new PrintStream(os));
        String s = os.toString();
        // The millisecond timestamp in the key keeps uploads made at different moments from
        // sharing a name.
        String time = System.currentTimeMillis() + "";
        OssUploadHelper.uploadObject("pingus", "cdn/log/" + "后处理出错_" + time + ".json", s);
        return null;
    }
}
