/*
 * Stand-in for the czt AndroidMP3Recorder library (com.czt.mp3recorder), which is not public.
 * Only the members this project calls. The microphone is a device that is not here: nothing is
 * recorded; the file is created at start() (IOException if it can't be) and at stop() gets a
 * valid MP3 of silence as long as the recording lasted (MPEG-1 Layer III, 44.1 kHz, mono,
 * 128 kbit/s frames of 26 ms). The volume is that of silence: 0 of MAX_VOLUME.
 */
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MP3Recorder {
    private static final int MAX_VOLUME = 2000;
    private static final int FRAME_BYTES = 417;
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private final File mRecordFile;
    private boolean mIsRecording;
    private long mStartTime;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
    }

    public void start() throws IOException {
        if (mIsRecording) return;
        new FileOutputStream(mRecordFile).close();
        mStartTime = System.currentTimeMillis();
        mIsRecording = true;
    }

    public void stop() {
        if (!mIsRecording) return;
        mIsRecording = false;
        long millis = System.currentTimeMillis() - mStartTime;
        int frames = Math.max(1, (int) Math.ceil(millis / FRAME_MILLIS));
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz, no padding
        frame[3] = (byte) 0xC4; // mono, original; side info and data all zero = silence
        try (OutputStream out = new FileOutputStream(mRecordFile)) {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException ignored) {
            // the real library also only logs a failed write
        }
    }

    public int getRealVolume() {
        return 0;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }
}
