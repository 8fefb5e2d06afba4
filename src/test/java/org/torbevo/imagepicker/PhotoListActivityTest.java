/*
 * Tests the picker's photo grid against MediaStoreProvider. That provider is registered under the
 * "media" authority and answers every query with one row per path in its static list. photo writes
 * small files under the app's external DCIM directory so the listed paths exist on disk. open
 * starts the list through ImagePicker, builds the activity from the recorded intent and pumps the
 * main looper until the grid holds the expected number of cells, because the grid fills in after
 * setup returns. The tests cover newest-first order, returning a selection to the caller,
 * single-pick replacement and the path taken without storage.
 */
package org.torbevo.imagepicker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.torbevo.model.ThumbModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {

    /** the device's media store: the image rows it was given, oldest first */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so a test fills it before the provider is created; it persists between tests, so
         * each test clears it first.
         */
        public static final List<String> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, projection and sort order are ignored: the cursor always has the _data
            // and mime_type columns, each row typed image/jpeg, and a null path gives a null
            // _data.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "mime_type"});
            for (String path : images) {
                cursor.addRow(new Object[]{path, "image/jpeg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Built anew for each test instance and used as the launcher for every started activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private String photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), name);
        // Creates the DCIM directory if it is missing; the three-byte content is arbitrary.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f.getAbsolutePath();
    }

    /** opens the list as ImagePicker.startPhotoList does and waits for the scan */
    private PhotoListActivity open(int max, int expectedCells) throws InterruptedException {
        ImagePicker.newInstance(false, null).startPhotoList(host, max);
        // The picker starts the list for a result, so the intent is taken from that record.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class, intent).setup().get();
        // Polls up to 200 times at 10 ms, about two seconds, and stops early once the count is
        // reached; on timeout it returns anyway so the assertions report the shortfall.
        for (int i = 0; i < 200 && activity.mGridView.getAdapter().getCount() < expectedCells; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void listsTheScannedPhotosAndReturnsTheSelectedOnes() throws Exception {
        // Mounted storage is needed for the media scan to run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreProvider.images.clear();
        String older = photo("a.jpg");
        String newer = photo("b.jpg");
        MediaStoreProvider.images.add(older);
        MediaStoreProvider.images.add(newer);
        // a row without a path is skipped
        MediaStoreProvider.images.add(null);
        // Registering under "media" routes the media-store queries of the scan to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        PhotoListActivity activity = open(9, 2);
        GridView grid = (GridView) activity.findViewById(R.id.picker_grid);
        // Three rows were given, but the row with a null path is dropped, leaving two cells.
        assertEquals(2, grid.getAdapter().getCount());
        // The provider lists the older file first, yet the grid shows the newer one at position 0.
        assertEquals(newer, ((ThumbModel) grid.getAdapter().getItem(0)).path);

        // tick the newest photo, then done
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.picker_check).performClick();
        // The done label shows one selected out of a maximum of 9.
        assertEquals("完成(1/9)", ((TextView) activity.findViewById(R.id.picker_done)).getText().toString());
        activity.findViewById(R.id.picker_done).performClick();
        assertTrue(activity.isFinishing());

        // the caller's ImagePicker gets the selection back
        final List<ThumbModel> got = new ArrayList<>();
        ImagePicker picker = ImagePicker.newInstance(false, new ImagePicker.OnFinishListener() {
            @Override
            public void onFinish(List<ThumbModel> list) {
                got.addAll(list);
            }
        });
        // Request code 4 is the one ImagePicker answers with this list's selection.
        picker.onActivityResult(host, 4, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(1, got.size());
        assertEquals(newer, got.get(0).path);
    }

    @Test
    public void withALimitOfOneAnotherPhotoReplacesThePick() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreProvider.images.clear();
        MediaStoreProvider.images.add(photo("a.jpg"));
        MediaStoreProvider.images.add(photo("b.jpg"));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        PhotoListActivity activity = open(1, 2);
        GridView grid = (GridView) activity.findViewById(R.id.picker_grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.picker_check).performClick();
        // With a maximum of 1, picking item 1 clears item 0 instead of refusing, so the count
        // stays at one.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.picker_check).performClick();
        assertEquals("完成(1/1)", ((TextView) activity.findViewById(R.id.picker_done)).getText().toString());
        assertFalse(((ThumbModel) grid.getAdapter().getItem(0)).isSelect());
        assertTrue(((ThumbModel) grid.getAdapter().getItem(1)).isSelect());
    }

    @Test
    public void withoutStorageItSaysSoAndOffersOnlyTheCamera() throws Exception {
        // Unmounted storage takes the branch that skips the scan.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        PhotoListActivity activity = open(9, 1);

        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view, so its text is read from tv_content_default.
        assertEquals(activity.getString(R.string.picker_sd_card_err),
                ((TextView) toast.getView().findViewById(com.melrimex.teacher.R.id.tv_content_default)).getText().toString());
        assertEquals(1, activity.mGridView.getAdapter().getCount());
        // The single cell has type 4, the only entry offered when storage is unavailable.
        assertEquals(4, ((ThumbModel) activity.mGridView.getAdapter().getItem(0)).type);
    }
}
