/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no public registry serves.
 * Only the members this project calls. The QQ app is a device that is not here: a share is
 * checked the way the SDK checks its parameters and answered at once on the main thread
 * (onComplete with {"ret":0}, or onError for missing parameters); no activity is started, so
 * onActivityResultData finds nothing to deliver.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int ERROR_PARAM = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    private void answer(Bundle params, final IUiListener listener) {
        final UiError error;
        if (appId == null || appId.isEmpty()) {
            error = new UiError(ERROR_PARAM, "appId is empty", "call setQqAppId first");
        } else if (isEmpty(params.getString("targetUrl"))) {
            error = new UiError(ERROR_PARAM, "targetUrl is empty", "share needs a targetUrl");
        } else if (isEmpty(params.getString("title"))) {
            error = new UiError(ERROR_PARAM, "title is empty", "share needs a title");
        } else {
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                JSONObject ok = new JSONObject();
                try {
                    ok.put("ret", 0);
                } catch (JSONException ignored) {
                }
                listener.onComplete(ok);
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
