/*
 * Runs a FrameWorker's flush on whatever thread executes it, clearing running only after flush
 * returns.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

class FlushTask implements Runnable {
    final FrameWorker worker;

    FlushTask(FrameWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.flush();
        worker.running = false;
    }
}
