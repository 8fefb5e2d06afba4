/*
 * Stand-in for the Qiniu PLDroidShortVideo SDK (com.qiniu.pili.droid.shortvideo), which is not
 * public. Only the members this project calls.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String destFile);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /**
     * @param percentage 0 to 1
     */
    void onProgressUpdate(float percentage);
}
