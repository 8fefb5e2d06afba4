/*
 * Reports bytes read so far, the total size and whether the download has finished.
 */
package org.torbevo.http.callback;

// 下载时的进度回调
public interface DownloadProgressListener {
    void onProgress(long bytesRead, long totalBytes, boolean done);

}
