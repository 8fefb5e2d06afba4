/*
 * Opens ImageBrowser from a bare host activity with three URLs and start index 1. The test then
 * builds the ImageBrowserActivity from the intent the host recorded and checks the page indicator,
 * the image loader and the click listener. Finally it deletes pictures through ImageBrowser's
 * static calls until the screen finishes.
 */
package org.torbevo.image.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.image.photo.listener.OnImageClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageBrowserTest {

    @Test
    public void showsThePicturesAndDeletesTheOneOnScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> loaded = new ArrayList<>();
        final List<String> clicked = new ArrayList<>();
        ImageBrowser.with(host)
                .setImageList(Arrays.asList("u1", "u2", "u3"))
                .setCurrentPosition(1)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void loadImage(Context context, String url, ImageView imageView, View progressView) {
                        loaded.add(url);
                    }
                })
                .setOnImageClickListener(new OnImageClickListener() {
                    @Override
                    public void onImageClick(FragmentActivity activity, ImageView view, int position, String url) {
                        clicked.add(position + url);
                    }
                })
                .show(null);
        // Robolectric does not launch started activities itself, so the browser is built from the
        // intent the host recorded.
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView indicator = (TextView) browser.findViewById(R.id.tvNumberIndicator);
        // Index 1 is shown one-based, giving "2/3".
        assertEquals("2/3", indicator.getText().toString());
        assertTrue(loaded.contains("u2"));

        ImageBrowser.getCurrentImageView().performClick();
        // The listener gets position 1 and url u2, recorded together as "1u2".
        assertEquals(Arrays.asList("1u2"), clicked);

        ImageBrowser.deleteCurrentImage();
        // Deleting u2 at index 1 leaves u1 and u3; "2/2" shows the index stays at 1, now on u3.
        assertEquals(Arrays.asList("u1", "u3"), ImageBrowser.getImageList());
        assertEquals("2/2", indicator.getText().toString());
        // Two more deletes empty the list, after which the browser is finishing.
        ImageBrowser.deleteCurrentImage();
        ImageBrowser.deleteCurrentImage();
        assertTrue(browser.isFinishing());
    }
}
