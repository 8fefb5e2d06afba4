/*
 * Covers the teacher's feedback form with two photos and a text. Two noisy PNGs larger than 100 KB
 * are written to the app's DCIM files folder and listed through PhotoListActivityTest's media
 * provider. The test submits once with no text, picks both photos through the source dialog and
 * the album screen, and hands the album's result back to the form. It then submits a unique text.
 * Afterwards it reads the backend's "feedback" table through its private static table method,
 * finds the row by that text, and checks that both stored image keys download and decode as
 * bitmaps.
 */
package com.melrimex.en.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.torbevo.imagepicker.PhotoListActivity;
import org.torbevo.imagepicker.PhotoListActivityTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import server.Backend;

/**
 * The teacher's 意见反馈 with text and two photos from the album (each over 100 KB, so they are compressed): nothing
 * is sent without text; then the photos reach the stand-in's file host and the feedback names them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TcFeedBackActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Pixels come from a Random seeded with the name's hash, so each file is repeatable yet
     * differs between names. Random RGB hardly compresses: a 300×300 image holds 270,000 bytes of
     * colour, which keeps the PNG above the 100 KB the assertion demands.
     */
    private static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), name);
        // Creates the DCIM folder in case it does not exist yet; ImageIO cannot write into a
        // missing folder.
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(name.hashCode());
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, noise.nextInt());
        ImageIO.write(img, "png", f);
        assertTrue(f.length() > 100 * 1024);
        return f.getAbsolutePath();
    }

    @Test
    public void feedbackWithTextAndTwoPhotosReachesTheStandIn() throws Exception {
        JobTestSupport.signIn(false);
        // External storage must read as mounted for the app's album code to use it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The provider's image list is static, so it is cleared first to list only this run's two
        // photos.
        PhotoListActivityTest.MediaStoreProvider.images.clear();
        PhotoListActivityTest.MediaStoreProvider.images.add(photo("feedback-1.png"));
        PhotoListActivityTest.MediaStoreProvider.images.add(photo("feedback-2.png"));
        Robolectric.setupContentProvider(PhotoListActivityTest.MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        TcFeedBackActivity form = screens.open(TcFeedBackActivity.class, TcFeedBackActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // no text: nothing is sent
        form.findViewById(R.id.btn_submit).performClick();
        // Without text the submit does nothing, so after settling the form is still open.
        JobTestSupport.settle();
        assertFalse(form.isFinishing());

        // 图片 → 从相册选择 → tick both → 完成
        form.findViewById(R.id.enter_img).performClick();
        // The source dialog's list is taken from the newest dialog; item 0 picks from the album.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(sources).performItemClick(0);
        // Robolectric does not pass results between activities itself. The intent the form started
        // for a result is therefore opened as a real album screen, and its result is fed back with
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PhotoListActivity album = screens.open(PhotoListActivity.class, pick.intent);
        GridView grid = album.findViewById(R.id.picker_grid);
        // The album fills its grid after loading from the provider, so this waits for at least two
        // entries.
        JobTestSupport.waitFor(() -> grid.getAdapter().getCount() >= 2);
        // Row views are built straight from the adapter, so the check boxes can be clicked without
        // a grid layout pass. Positions 0 and 1 are ticked.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.picker_check).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.picker_check).performClick();
        album.findViewById(R.id.picker_done).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // The nanoTime suffix makes the text unique, so the table lookup below can match only this
        // run's row.
        String text = "教室投影不清楚 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
        form.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && JobTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);

        // The private static table method is called through reflection with a null receiver and
        // returns the live list of rows for a table name.
        Method table = Backend.class.getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        JSONObject stored = null;
        for (JSONObject f : (List<JSONObject>) table.invoke(null, "feedback")) if (text.equals(f.getString("content"))) stored = f;
        assertNotNull(stored);
        // Image keys are stored joined by ";"; exactly two must be there, one per photo picked.
        String[] keys = stored.getString("imageUrls").split(";");
        assertEquals(2, keys.length);
        for (String key : keys) {
            // Each key is turned into a download URL. A null decode would fail, with the key as
            // the message.
            try (InputStream in = new URL(AppHelper.resolveMediaUrl(key)).openStream()) {
                assertNotNull(key, BitmapFactory.decodeStream(in));
            }
        }
    }
}
