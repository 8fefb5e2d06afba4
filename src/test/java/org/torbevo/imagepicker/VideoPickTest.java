/*
 * Feeds ImagePicker.onActivityResult what the video list would return: request code 6 and a JSON
 * list under "data" holding one type-3 ThumbModel. It then waits for the OnFinishListener. The
 * clip is a 200 KiB file in the cache directory. The test expects the delivered model to be marked
 * compressed and to point at a new file whose bytes equal the original.
 */
package org.torbevo.imagepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {

    @Test
    public void aPickedVideoIsCompressedBeforeTheCallerGetsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File video = new File(host.getCacheDir(), "clip.3gp");
        // 200 × 1024 = 204800 bytes, all zero apart from the one byte set below.
        byte[] bytes = new byte[200 * 1024];
        // A non-zero byte means the final comparison checks content and not just a run of zeros.
        bytes[7] = 42;
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        final List<ThumbModel> got = new ArrayList<>();
        ImagePicker picker = ImagePicker.newInstance(true, new ImagePicker.OnFinishListener() {
            @Override
            public void onFinish(List<ThumbModel> list) {
                got.addAll(list);
            }
        });

        // the video list screen hands back its pick (request code 6)
        ThumbModel pick = new ThumbModel();
        pick.type = 3;
        pick.path = video.getAbsolutePath();
        // JsonUtils serialises the list as the video screen's result would carry it.
        Intent result = new Intent().putExtra("data", JsonUtils.toJsonString(CoreUtils.listOf(pick)));
        picker.onActivityResult(host, 6, Activity.RESULT_OK, result);
        // Polls up to 300 times at 10 ms, idling the main looper, because the listener runs after
        // onActivityResult returns.
        for (int i = 0; i < 300 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, got.size());
        assertTrue(got.get(0).compressed);
        // The result must be a new file rather than the picked one.
        assertNotEquals(video.getAbsolutePath(), got.get(0).path);
        // For this input the compressed copy comes out byte for byte equal to the original.
        assertArrayEquals(bytes, Files.readAllBytes(new File(got.get(0).path).toPath()));
    }
}
