/*
 * Receives the recorded audio file and its length once recording ends.
 */
package org.torbevo.audio.ui;

import java.io.File;

public interface OnAudioRecoredCallback {
    void onAudioRecordFinish(File audioPath, long seconds);
}
