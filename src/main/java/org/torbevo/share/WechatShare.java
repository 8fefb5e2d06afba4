/*
 * Lazily created singleton that sends an article as a webpage to a WeChat chat session through
 * WxShareBase.postShare. ShareManager picks this target for platform 4.
 */
package org.torbevo.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.torbevo.social.model.ShareArticle;

public class WechatShare extends WxShareBase {

    private static final class WechatShareHolder {
        private static final WechatShare instance = new WechatShare();
    }

    private WechatShare() {
    }

    public static WechatShare getInstance(){
        return WechatShareHolder.instance;
    }

    @Override
    public void share(Activity activity, ShareArticle article) {
        postShare(activity, article, SendMessageToWX.Req.WXSceneSession);
    }


}
