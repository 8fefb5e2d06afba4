/*
 * Runs a full upload: after Backend.start it writes a small UTF-8 file into the cache directory
 * and uploads it with AppHelper.uploadFile under the key test/note.txt. It then polls until the
 * callback reports, opens the URL that resolveMediaUrl builds from the returned key, and compares
 * the served bytes with the file's text.
 */
package com.app.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrimex.en.countdown.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/**
 * A file uploaded through the OSS client that App sets up is kept by the file host and served back.
 */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {

    /**
     * Records the key passed to onSuccess. Any onComplete call stores both messages joined by a
     * space, and a non-null failure also ends the wait.
     */
    static class Done extends EmptyUploadCallback {
        String key;
        String failure;

        @Override
        public void onSuccess(String key) {
            this.key = key;
        }

        @Override
        public void onComplete(String msg1, String msg2) {
            failure = msg1 + " " + msg2;
        }
    }

    @Test
    public void uploadedFileIsKeptAndServed() throws Exception {
        Backend.start();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("作业录音".getBytes(StandardCharsets.UTF_8));
        }
        Done done = new Done();
        AppHelper.uploadFile("test/note.txt", file, done);
        // Waits at most 500 rounds of 10 ms, about 5 s, idling the main looper each round so that
        // callbacks posted there can run.
        for (int i = 0; i < 500 && done.key == null && done.failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("test/note.txt", done.key);

        try (InputStream in = new URL(AppHelper.resolveMediaUrl(done.key)).openStream()) {
            byte[] b = new byte[64];
            // A single read of up to 64 bytes. The short UTF-8 text fits in the buffer, and the
            // test expects it to arrive in one read.
            int n = in.read(b);
            assertTrue(n > 0);
            assertEquals("作业录音", new String(b, 0, n, StandardCharsets.UTF_8));
        }
    }
}
