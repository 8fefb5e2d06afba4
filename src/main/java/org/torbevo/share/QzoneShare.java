/*
 * Shares an article to Qzone through the Tencent SDK in the same way as QqShare, except that the
 * image is sent under imageUrl as a one-element string list, not a single string. Each share
 * creates a Tencent instance from ShareManager's qqAppId. It registers that instance with this
 * singleton's listener on ShareManager before calling shareToQzone, so forwarded activity results
 * reach QzoneShareListener.
 */
package org.torbevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.torbevo.social.model.ShareArticle;

public class QzoneShare extends ShareTarget {


    private static final class QzoneShareHolder {
        private static final QzoneShare instance = new QzoneShare();
    }
    private IUiListener listener;

    private QzoneShare() {
        this.listener = new QzoneShareListener(this);
    }

    public static QzoneShare getInstance() {
        return QzoneShareHolder.instance;
    }


    @Override
    public void share(Activity activity, ShareArticle article) {
        Tencent tencent = Tencent.createInstance(ShareManager.getInstance().qqAppId, activity);

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", article.title);
        params.putString("summary", article.desc);
        params.putString("targetUrl", article.redirectUrl);
        params.putString("appName", activity.getPackageName());
        ArrayList<String> imgurlsArrayList = new ArrayList<String>();
        // A null or empty image URL is replaced by a fixed default image address.
        String imageUrl = ShareGlobal.isNotEmpty(article.imageUrl) ? article.imageUrl : "http://share-cdn.example/cdn/share_default.png";
        imgurlsArrayList.add(imageUrl);
        params.putStringArrayList("imageUrl", imgurlsArrayList);

        ShareManager.getInstance().setQqTencent(tencent, listener);
        tencent.shareToQzone(activity, params, listener);
    }
}
