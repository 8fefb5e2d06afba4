/*
 * Opens ShowPicActivity with a JSON list of image ThumbModels and a start index in its intent. It
 * then presses delete and checks both what the pager shows and which FileDeleteEvents reached the
 * default EventBus. The test object subscribes itself to collect the deleted paths.
 */
package org.torbevo.photo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torbevo.JsonUtils;
import org.torbevo.imagepicker.R;
import org.torbevo.model.FileDeleteEvent;
import org.torbevo.model.ThumbModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowPicActivityTest {
    /**
     * Filled by onEvent in the order the events arrive.
     */
    private final List<String> deleted = new ArrayList<>();

    /**
     * With the default thread mode, EventBus calls this on the posting thread while the test is
     * registered.
     */
    @Subscribe
    public void onEvent(FileDeleteEvent event) {
        deleted.add(event.path);
    }

    private ShowPicActivity open(int index, String... paths) {
        List<ThumbModel> pics = new ArrayList<>();
        for (String p : paths) {
            pics.add(ThumbModel.newImage(p));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicActivity.class)
                .putExtra(ShowPicActivity.EXTRA_DATA, JsonUtils.toJsonString(pics))
                .putExtra(ShowPicActivity.EXTRA_INDEX, index);
        return Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
    }

    /**
     * Combines the current pager item's path with the page number text, such as "/b.jpg 2/3".
     */
    private String shown(ShowPicActivity activity) {
        return activity.pics.get(activity.pager.getCurrentItem()).path
                + " " + ((TextView) activity.findViewById(R.id.pageNum)).getText();
    }

    @Test
    public void deleteRemovesThePictureOnScreenAndShowsTheNext() {
        // Unregistered in finally so the shared default bus does not keep this test object after
        // it ends.
        EventBus.getDefault().register(this);
        try {
            ShowPicActivity activity = open(1, "/a.jpg", "/b.jpg", "/c.jpg");
            // Index 1 selects the second picture, shown as 2/3.
            assertEquals("/b.jpg 2/3", shown(activity));

            activity.findViewById(R.id.picDelete).performClick();
            // After b is removed the index stays at 1, which is now c, out of two.
            assertEquals("/c.jpg 2/2", shown(activity));
            assertEquals(Arrays.asList("/b.jpg"), deleted);

            // deleting the last picture goes round to the first
            activity.findViewById(R.id.picDelete).performClick();
            // Only a is left, and c's deletion has been reported after b's.
            assertEquals("/a.jpg 1/1", shown(activity));
            assertEquals(Arrays.asList("/b.jpg", "/c.jpg"), deleted);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
