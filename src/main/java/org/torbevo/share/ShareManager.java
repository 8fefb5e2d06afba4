/*
 * Central singleton for social sharing and WeChat login. share maps a platform id to a ShareTarget
 * singleton, stores the caller's LoginCallback as the single pending callback and starts the
 * share; listeners and tasks later report through getCallback and clear it. QQ and Qzone shares
 * register their Tencent instance and listener here, so onActivityResult can forward the result to
 * the SDK. fetchWechatAccessToken starts a background fetch whose result is stored through
 * setAccountInfo, and the app ids and secrets must be set before use.
 */
package org.torbevo.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.torbevo.social.callback.LoginCallback;
import org.torbevo.social.model.ShareArticle;
import org.torbevo.social.model.SocialAccountInfo;

public class ShareManager {

    private static final class ShareManagerHolder {
        private static final ShareManager instance = new ShareManager();
    }

    private Tencent qqTencent;
    private IUiListener qqListener;
    /**
     * Holds one pending callback at a time; a new share replaces any earlier callback that has not
     * yet reported.
     */
    private LoginCallback callback;
    private SocialAccountInfo accountInfo;

    public String qqAppId;
    public String wechatSecret;
    public String weiboAppSecret;
    public String weiboRedirectUrl;

    // platform id -> platform name
    private static SparseArray<String> platformNames = new SparseArray<String>();
    static{
        platformNames.put(1, "weibo");
        platformNames.put(2, "qq");
        platformNames.put(3, "qzong");
        platformNames.put(4, "wechat");
        platformNames.put(5, "moment");
    }

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return ShareManagerHolder.instance;
    }

    /**
     * Ids 2 to 5 map to the QQ, Qzone, WeChat session and timeline targets; 1 and any other id
     * give null.
     */
    private ShareTarget pickTarget(int platform) {
        switch (platform){
            case 1:
                return null;
            case 5:
                return MomentShare.getInstance();
            case 4:
                return WechatShare.getInstance();
            case 2:
                return QqShare.getInstance();
            case 3:
                return QzoneShare.getInstance();
        }
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only while a QQ or Qzone share is in progress; the listeners clear the pair
        // once they have reported.
        if(qqTencent != null && qqListener != null)
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    public void share(int platform, Activity activity, ShareArticle article, LoginCallback callback){
        ShareTarget target = pickTarget(platform);
        // When no target exists, the callback is not stored and nothing is reported to the caller.
        if(target != null){
            setCallback(callback);
            target.share(activity, article);
        }

    }





    public void fetchWechatAccessToken(Context context, String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + wechatAppId + "&secret=" + wechatSecret + "&code=" + code + "&grant_type=authorization_code";
        // The fetch runs on a new thread, while a handler on the main looper makes the success or
        // error task run on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new AccessTokenFetcher(this, url, handler)).start();
    }



    public void setQqTencent(Tencent qqTencent, IUiListener qqListener) {
        this.qqTencent = qqTencent;
        this.qqListener = qqListener;
    }


    public void setQqAppId(String appid){
        qqAppId = appid;
    }

    public void setWechatAppId(String appid){
        wechatAppId = appid;
    }

    public String wechatAppId;
    public void setSecrets(String wechatAppSecret, String weiboAppSecret, String weiboRedirectUrl){
        this.wechatSecret = wechatAppSecret;
        this.weiboAppSecret = weiboAppSecret;
        this.weiboRedirectUrl = weiboRedirectUrl;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void setAccountInfo(SocialAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public LoginCallback getCallback() {
        return callback;
    }
}
