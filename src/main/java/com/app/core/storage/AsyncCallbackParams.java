/*
 * Builds the callback map for putObjectAsync from the uploader's callbackUrl plus a fixed
 * callbackBody template.
 */
package com.app.core.storage;

import java.util.HashMap;

class AsyncCallbackParams extends HashMap<String, String> {

    final OssUploader uploader;

    AsyncCallbackParams(OssUploader uploader){
        this.uploader = uploader;

        put("callbackUrl", uploader.callbackUrl);
        put("callbackBody", "filename=${object}");
    }
}
