/*
 * Finishes a WeChat share once the cover image has loaded: it scales the image to a thumbnail,
 * attaches it to the message, and sends the request in the scene chosen by WechatShareTask.
 */
package org.torbevo.share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.torbevo.share.image.ImageLoader;

/**
 * 把图片按比例缩放至指定大小
 */
class WechatThumbCallback implements ImageLoader.ImageLoadCallback {

    final WechatShareTask owner;
    final WXMediaMessage message;
    final IWXAPI api;

    WechatThumbCallback(WechatShareTask owner, WXMediaMessage message, IWXAPI api) {
        this.owner = owner;
        this.message = message;
        this.api = api;
    }

    @Override
    public void onFinish(String loadPath) {
        // With an empty path, nothing is sent and no callback is notified.
        if (!ShareGlobal.isEmpty(loadPath)) {
            Bitmap bitmap = ImageLoader.loadBitmap(loadPath);
            // Width becomes 75 and height keeps the aspect ratio in integer math; a 300x200 image
            // gives 75*200/300 = 50, so the thumbnail is 75x50.
            int newHeight = 75 * bitmap.getHeight() / bitmap.getWidth();
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 75, newHeight, true);
            message.setThumbImage(thumbBmp);
            ShareLog.logError("share", "封面图大小：" + ImageLoader.getBitmapSize(bitmap));
            ShareLog.logError("share", "封面图压缩后大小：" + ImageLoader.getBitmapSize(thumbBmp));
            bitmap.recycle();
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            req.scene = owner.scene;
            api.sendReq(req);
        }
    }
}
