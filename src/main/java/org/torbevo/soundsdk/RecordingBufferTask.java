/*
 * Main-thread task that hands a recorded buffer and its valid length to the owner's listener. The
 * length is passed on as given, so the listener should read only that many bytes of the array.
 */
package org.torbevo.soundsdk;

class RecordingBufferTask implements Runnable {

    final MainThreadListener owner;
    final byte[] buffer;
    final int length;

    RecordingBufferTask(MainThreadListener owner, byte[] buffer, int length) {
        this.owner = owner;
        this.buffer = buffer;
        this.length = length;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onRecordingBuffer(this.buffer, this.length);
        }

    }
}
