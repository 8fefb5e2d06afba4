/*
 * Shares an article's title, summary, target URL and image to QQ through the Tencent SDK. Each
 * share creates a Tencent instance from ShareManager's qqAppId and fills the request bundle. It
 * also registers that instance with this singleton's single QqShareListener on ShareManager, so
 * results that arrive through onActivityResult reach that listener.
 */
package org.torbevo.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.torbevo.social.model.ShareArticle;

public class QqShare extends ShareTarget {

    private IUiListener listener;

    private QqShare() {
        this.listener = new QqShareListener(this);
    }

    public static QqShare getInstance() {
        return QqShareHolder.instance;
    }


    private static final class QqShareHolder {
        private static final QqShare instance = new QqShare();
    }

    @Override
    public void share(Activity activity, ShareArticle article) {

        Tencent mTencent = Tencent.createInstance(ShareManager.getInstance().qqAppId, activity);

        final Bundle params = new Bundle();
        params.putString("title", article.title);
        params.putString("summary", article.desc);
        params.putString("targetUrl", article.redirectUrl);
        params.putString("appName", activity.getPackageName());
        // A null or empty image URL falls back to a fixed default image address.
        String imageUrl = ShareGlobal.isNotEmpty(article.imageUrl) ? article.imageUrl : "http://share-cdn.example/cdn/share_default.png";
        params.putString("imageUrl", imageUrl);
        params.putInt("req_type", 1);
        // Must come before shareToQQ, because ShareManager.onActivityResult forwards results only
        // while this pair is set.
        ShareManager.getInstance().setQqTencent(mTencent, listener);
        mTencent.shareToQQ(activity, params, listener);
    }


}
