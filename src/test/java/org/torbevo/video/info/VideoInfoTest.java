/*
 * Checks asynchronous media-info loading. Each test writes a 64-byte file into the cache
 * directory, starts a load with a shared callback and polls until it reports. The callback stores
 * its arguments in fields and records whether it ran on the main looper. Robolectric's metadata
 * shadow supplies the duration in the first test. The text file has no registered metadata and
 * must fail.
 */
package org.torbevo.video.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VideoInfoTest {
    private boolean done;
    private boolean success;
    private VideoInfo info;
    private Exception error;
    private boolean onMainThread;

    /**
     * JUnit makes a new test instance per method, so these fields start false and null in each
     * test.
     */
    private final InfoCallback callback = new InfoCallback() {
        @Override
        public void onResult(boolean ok, VideoInfo i, Exception e) {
            done = true;
            success = ok;
            info = i;
            error = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    };

    private String file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes are all zero. Only the path matters, because the duration comes from the
            // shadow keyed by that path.
            out.write(new byte[64]);
        }
        return f.getAbsolutePath();
    }

    private void await() throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds. Each round sleeps first so the worker
        // can finish, then idles the main looper to run the posted callback.
        for (int i = 0; i < 300 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done);
        assertTrue(onMainThread);
    }

    @Test
    public void loaderGivesTheDurationInSecondsOnTheMainThread() throws Exception {
        String path = file("voice.mp3");
        // what the device's decoder reads from the file
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12700");
        VideoInfoLoader.load(RuntimeEnvironment.getApplication(), path, callback);
        await();
        assertTrue(success);
        // 12700 ms gives 12 seconds, so the conversion truncates instead of rounding to 13.
        assertEquals(12, info.duration);
        assertEquals(path, info.path);
    }

    @Test
    public void aFileThatIsNoMediaFails() throws Exception {
        VideoInfoUtil.info(RuntimeEnvironment.getApplication(), file("notes.txt"), callback);
        await();
        assertFalse(success);
        assertNull(info);
        assertNotNull(error);
    }
}
