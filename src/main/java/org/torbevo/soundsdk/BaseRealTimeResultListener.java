/*
 * Forwards every engine listener event to a wrapped callback on the Android main thread. Each
 * callback method posts a Runnable to a Handler bound to the main looper. That Runnable checks the
 * callback for null and then calls the same method with the same arguments. The engine can
 * therefore call this listener from any thread, and events posted from one thread reach the
 * callback in the order they were posted, because the Handler runs them first in, first out.
 */
package org.torbevo.soundsdk;

import android.os.Handler;
import android.os.Looper;

import com.xs.BaseSingEngine;

import org.json.JSONObject;

public class BaseRealTimeResultListener implements BaseSingEngine.OnRealTimeResultListener {

    /**
     * May be null, in which case events are dropped. The field is read when each Runnable runs,
     * not when it is posted, so clearing it also drops any events already queued.
     */
    BaseSingEngine.OnRealTimeResultListener callback;
    private Handler handler;

    public BaseRealTimeResultListener(BaseSingEngine.OnRealTimeResultListener callback) {
        this.callback = callback;
        // Binding to the main looper explicitly lets the listener be built on a thread with no
        // looper of its own, as SoundSdk does inside its worker thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onRealTimeEval(final JSONObject jsonObject) {
        // The JSONObject reference is captured and handed over later on the main thread; it is not
        // copied here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRealTimeEval(jsonObject);
                }
            }
        });

    }

    @Override
    public void onBegin() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onBegin();
                }
            }
        });

    }

    @Override
    public void onResult(final JSONObject jsonObject) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(jsonObject);
                }
            }
        });
    }

    @Override
    public void onEnd(final int code, final String message) {
        // The code and message are captured as finals so the Runnable can deliver them after this
        // method has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onEnd(code, message);
                }
            }
        });
    }

    @Override
    public void onUpdateVolume(final int volume) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUpdateVolume(volume);
                }
            }
        });
    }

    @Override
    public void onFrontVadTimeOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFrontVadTimeOut();
                }
            }
        });
    }

    @Override
    public void onBackVadTimeOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onBackVadTimeOut();
                }
            }
        });
    }

    @Override
    public void onRecordingBuffer(final byte[] bytes, final int length) {
        // The array reference and length are passed on unchanged. The bytes are read only when the
        // Runnable runs on the main thread, not copied at post time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRecordingBuffer(bytes, length);
                }
            }
        });
    }

    @Override
    public void onRecordLengthOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRecordLengthOut();
                }
            }
        });
    }

    @Override
    public void onReady() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onReady();
                }
            }
        });
    }

    @Override
    public void onPlayCompeleted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPlayCompeleted();
                }
            }
        });
    }

    @Override
    public void onRecordStop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRecordStop();
                }
            }
        });
    }
}
