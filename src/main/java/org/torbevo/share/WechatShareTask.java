/*
 * Builds a WeChat webpage message from the article and hands it to ImageLoader together with a
 * WechatThumbCallback, which adds the thumbnail and sends the request. It runs when WxShareBase
 * posts it to the main looper, and scene chooses between the chat session and the timeline.
 */
package org.torbevo.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.torbevo.share.image.ImageLoader;
import org.torbevo.social.model.ShareArticle;

class WechatShareTask implements Runnable {
    final WxShareBase owner;
    final Context context;
    final ShareArticle article;
    final int scene; // WXSceneSession（朋友） / WXSceneTimeline（朋友圈）

    WechatShareTask(WxShareBase owner, Context ctx, ShareArticle article, int scene) {
        this.owner = owner;
        this.context = ctx;
        this.article = article;
        this.scene = scene;
    }

    @Override
    public void run() {
        // The API object is created and registered with ShareManager's wechatAppId on every share,
        // so that id must be set first.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareManager.getInstance().wechatAppId);
        api.registerApp(ShareManager.getInstance().wechatAppId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = article.redirectUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = article.title;
        message.description = article.desc;

        ImageLoader.load(context, article.imageUrl, new WechatThumbCallback(this, message, api));
    }
}
