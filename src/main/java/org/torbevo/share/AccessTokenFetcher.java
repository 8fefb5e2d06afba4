/*
 * Runs on a background thread and fetches the token response text through the configured
 * NetworkClient. It parses access_token, expires_in and openid into a SocialAccountInfo tagged
 * platform 4 and stores that on ShareManager. It then posts a success or error task to the given
 * handler.
 */
package org.torbevo.share;

import android.os.Handler;

import org.torbevo.social.model.SocialAccountInfo;
import org.json.JSONObject;

class AccessTokenFetcher implements Runnable {
    final ShareManager owner;
    final String url;
    final Handler handler;

    AccessTokenFetcher(ShareManager owner, String uri, Handler handler) {
        this.owner = owner;
        this.url = uri;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            String json = ShareGlobal.getNetworkClient().fetchText(url);
            json = json.trim().replace("/n", "");
            JSONObject reader = new JSONObject(json);
            SocialAccountInfo info = new SocialAccountInfo();
            info.platform = 4;
            info.accessToken = reader.getString("access_token");
            info.expiresIn = reader.getString("expires_in");
            info.openid = reader.getString("openid");
            ShareManager.getInstance().setAccountInfo(info);
            handler.post(new AccountSuccessTask(this, info));
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new AccountErrorTask(this, e));
        }
    }
}
