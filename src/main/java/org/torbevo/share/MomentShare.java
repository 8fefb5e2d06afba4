/*
 * Lazily created singleton that sends an article as a webpage to the timeline scene through
 * WxShareBase.postShare. The holder class delays construction until getInstance is first called,
 * and ShareManager picks this target for platform 5.
 */
package org.torbevo.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.torbevo.social.model.ShareArticle;

public class MomentShare extends WxShareBase {

    private static final class ShareMomentHolder {
        private static final MomentShare instance = new MomentShare();
    }

    private MomentShare() {
    }

    public static MomentShare getInstance(){
        return ShareMomentHolder.instance;
    }

    @Override
    public void share(Activity activity, ShareArticle article) {
        postShare(activity, article, SendMessageToWX.Req.WXSceneTimeline);
    }


}
