/*
 * Background task that uploads a text log of a failed image load: the url from the listener,
 * followed by the exception's stack trace and message.
 */
package org.torbevo.image;

import com.app.core.storage.OssUploadHelper;
import com.bumptech.glide.load.engine.GlideException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.torbevo.core.AsyncExecutor;

class ErrorLogTask implements AsyncExecutor.Task {
    final ImageLoadListener listener;
    final GlideException exception;

    ErrorLogTask(ImageLoadListener listener, GlideException exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public Object run() {
        String e = "";
        // A null exception leaves the trace part empty, so only the url is logged.
        if(null!=exception){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            exception.printStackTrace(new PrintStream(baos));
            e = baos.toString()+"\n"+exception.getMessage();
        }

        // The object name ends in the current millisecond time, so each failure gets its own file.
        OssUploadHelper.uploadObject("example-bucket", "cdn/log_image/图片出错_"+ System.currentTimeMillis() +".json","加载出错：" + listener.url + "\n" + e);
        return null;
    }
}
