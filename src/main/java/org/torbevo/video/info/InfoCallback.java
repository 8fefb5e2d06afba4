/*
 * Receives a lookup result: info with null exception, or null info with the exception.
 */
package org.torbevo.video.info;

public interface InfoCallback {
    void onResult(boolean success, VideoInfo info, Exception exception);
}
