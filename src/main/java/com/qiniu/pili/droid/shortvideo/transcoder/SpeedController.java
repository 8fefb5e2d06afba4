/*
 * Changes the speed of a frame stream by dropping or repeating frames and rewriting their
 * timestamps before handing them to a FrameListener. At speed 1.0 or above, frames are thinned by
 * a running counter. Below 1.0, each frame is held in a direct buffer and the previous one is
 * emitted several times when the next arrives. process chooses the timestamp scheme by
 * forwardMode: onFrame accumulates frame gaps, while processSlow divides input times by speed.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import java.nio.ByteBuffer;

public class SpeedController {

    public interface FrameListener {
        void onFrame(ByteBuffer data, int size, long timestamp);
    }

    public long outputTimestamp;

    private double speed = 1.0;
    private long lastInputTimestamp;
    private long cacheTimestamp = 0;
    private ByteBuffer cacheBuffer;
    private FrameListener listener;
    private int frameCount = 0;
    private boolean forwardMode;

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * Counts every call until reset, so at scale 1.0 every frame passes.
     */
    private boolean passFrame(double scale) {
        int n = frameCount++;
        return Math.floor(n / scale) != Math.floor((n - 1) / scale);
    }

    public void onFrame(ByteBuffer data, int size, long timestamp) {
        // Bounds data to exactly size bytes, so the listener and the cache copy see only this
        // frame.
        data.limit(data.position() + size);

        double scale;
        long duration, currentTimestamp;
        if (speed >= 1.0) {
            // speed up: pass on only every n-th frame
            scale = speed;
            duration = timestamp - lastInputTimestamp;
            // Passes a frame each time count / speed reaches a new integer. At 2.0 frames 0, 2, 4
            // pass. At 1.5 frames 0, 2, 3, 5, 6 pass.
            if (passFrame(scale) && listener != null) {
                // Each output gap equals one input gap, not the skipped span. At speed 2 with
                // input at 0, 33, 66, 99 and 132, the frames at 0, 66 and 132 pass and get 0, 16
                // and 49.
                currentTimestamp = outputTimestamp == 0 ?
                        (long) (duration / scale) : outputTimestamp + duration;
                listener.onFrame(data, size, currentTimestamp);
                outputTimestamp = currentTimestamp;
            }
        } else {
            // slow down: repeat the previously cached frame
            if (cacheBuffer == null) {
                // Capacity is fixed by the first frame, so a later, larger frame makes put throw
                // BufferOverflowException.
                cacheBuffer = ByteBuffer.allocateDirect(data.capacity());
            }
            // A frame is emitted only once a later frame arrives. The last frame therefore stays
            // cached, and a frame cached at timestamp 0 is replaced unemitted.
            if (cacheTimestamp > 0 && timestamp > cacheTimestamp) {
                scale = 1.0 / speed;
                int repeat = (int) scale;
                cacheBuffer.flip();
                int originLimit = cacheBuffer.limit();
                for (int i = 0; i < repeat; i++) {
                    if (listener != null) {
                        duration = timestamp - cacheTimestamp;
                        // At speed 0.5, with a frame cached at 1000, the next at 2000 and nothing
                        // emitted yet, the outputs are 1000 and 2000.
                        currentTimestamp = outputTimestamp == 0 ?
                                cacheTimestamp : outputTimestamp + duration;
                        listener.onFrame(cacheBuffer, cacheBuffer.remaining(),
                                currentTimestamp);
                        outputTimestamp = currentTimestamp;
                    }
                    // Restores the window the listener may have consumed, so each repeat sends the
                    // same bytes.
                    cacheBuffer.position(0);
                    cacheBuffer.limit(originLimit);
                }
            }
            cacheTimestamp = timestamp;
            cacheBuffer.clear();
            cacheBuffer.put(data);
        }
        lastInputTimestamp = timestamp;
    }

    public void setForwardMode(boolean mode) {
        forwardMode = mode;
    }

    public void reset() {
        cacheBuffer = null;
        cacheTimestamp = 0;
        frameCount = 0;
    }

    public void processSlow(ByteBuffer data, int size, long timestamp) {
        data.limit(data.position() + size);

        double scale;
        if (speed >= 1.0) {
            scale = speed;
            if (passFrame(scale) && listener != null) {
                listener.onFrame(data, size, (long) (timestamp / scale));
            }
        } else {
            if (cacheBuffer == null) {
                cacheBuffer = ByteBuffer.allocateDirect(data.capacity());
            }
            if (cacheTimestamp > 0 && timestamp > cacheTimestamp) {
                scale = 1.0 / speed;
                int repeat = (int) scale;
                // Spreads the repeats across the input gap and divides by speed. At speed 0.5,
                // cached 1000 and next 2000 give threshold 500 and outputs 2000 and 3000.
                long threshold = (timestamp - cacheTimestamp) / repeat;
                cacheBuffer.flip();
                int originLimit = cacheBuffer.limit();
                for (int i = 0; i < repeat; i++) {
                    if (listener != null) {
                        listener.onFrame(cacheBuffer, cacheBuffer.remaining(),
                                (long) ((i * threshold + cacheTimestamp) / speed));
                    }
                    cacheBuffer.position(0);
                    cacheBuffer.limit(originLimit);
                }
            }
            cacheTimestamp = timestamp;
            cacheBuffer.clear();
            cacheBuffer.put(data);
        }
    }

    public void process(ByteBuffer data, int size, long timestamp) {
        if (forwardMode) {
            onFrame(data, size, timestamp);
        } else {
            processSlow(data, size, timestamp);
        }
    }
}
