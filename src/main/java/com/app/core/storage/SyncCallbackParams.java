/*
 * Builds the same callback map as AsyncCallbackParams, used by the blocking putObject when
 * callbackUrl is set.
 */
package com.app.core.storage;

import java.util.HashMap;

class SyncCallbackParams extends HashMap<String, String> {
    final OssUploader uploader;

    SyncCallbackParams(OssUploader uploader){
        this.uploader = uploader;

        put("callbackUrl", uploader.callbackUrl);
        put("callbackBody", "filename=${object}");
    }
}
