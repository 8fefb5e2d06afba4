/*
 * Callbacks the recorders post to the main looper during recording.
 */
package org.torbevo.audio;

public interface RecorderListener {
    /** 录制准备好时回调 */
    void onPrepared();
    /** 音量发生改变时回调 */
    void onVolumeChanged(int level);
}
