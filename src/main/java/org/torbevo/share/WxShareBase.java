/*
 * Shared WeChat share step: postShare queues a WechatShareTask on the main looper, so the task
 * runs later on the UI thread and not inside the call.
 */
package org.torbevo.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.torbevo.social.model.ShareArticle;

public abstract class WxShareBase extends ShareTarget {

    public void postShare(Context context, ShareArticle article, int scene){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new WechatShareTask(this, context, article, scene));
    }
}
