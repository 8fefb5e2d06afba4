/*
 * Progress hook taking the current size, the total size and a done flag.
 */
package org.torbevo.http.callback;

public interface ProgressCallback {
    void onProgress(long currentSize, long totalSize, boolean done);
}
